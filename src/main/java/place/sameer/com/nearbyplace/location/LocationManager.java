/*
 * Wraps the platform location service. get() checks the location permissions, reads one stored
 * position and copies it into two fields, which the getters return. Nothing updates on its own, so
 * call get() before reading, and again for a newer position.
 */
package place.sameer.com.nearbyplace.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.content.ContextCompat;

/**
 * Reads the last known fix of the system location service: GPS first, else the network provider.
 * Without a location permission, or with no fix, the position stays 0.0, 0.0.
 */
public class LocationManager {
    private final Context context;
    private double latitude = 0.0, longitude = 0.0;

    public LocationManager(Context context) {
        this.context = context;
    }

    public void get() {
        // Either permission is enough. get() returns early only when both are refused, and then
        // the earlier values stay.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.location.LocationManager service = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = service.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        // If neither provider has a stored position, the fields keep what they held before, which
        // is not always zero.
        if (location == null) {
            location = service.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
