package com.google.android.gms.location.places;

/**
 * Stand-in for Google Play services: names the Places API for GoogleApiClient.Builder.addApi.
 */
public class Places {
    public static final Object GEO_DATA_API = "Places.GEO_DATA_API";
}
