package com.google.android.gms.common;

/**
 * Stand-in for Google Play services: thrown when Play services needs repair.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
