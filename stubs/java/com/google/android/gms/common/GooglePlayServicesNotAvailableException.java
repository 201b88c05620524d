package com.google.android.gms.common;

/**
 * Stand-in for Google Play services: thrown when Play services is missing.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
