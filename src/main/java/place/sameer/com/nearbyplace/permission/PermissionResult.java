/*
 * Callbacks for the three outcomes a permission request can end in.
 */
package place.sameer.com.nearbyplace.permission;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
