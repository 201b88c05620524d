package com.google.android.gms.location.places;

/**
 * Stand-in for Google Play services: only its type is used.
 */
public class AutocompleteFilter {
}
