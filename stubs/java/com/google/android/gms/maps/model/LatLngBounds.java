package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services: a box from its southwest to its northeast corner.
 */
public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
