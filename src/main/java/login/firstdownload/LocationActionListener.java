/*
 * Declares callbacks for starting, stopping and refreshing location, for checking readiness,
 * enablement and permission, and for errors.
 */
package login.firstdownload;

public interface LocationActionListener {
    void onLocationStart();
    void onLocationStop();
    boolean isLocationReady();
    void onLocationRefresh();
    boolean isLocationEnabled();
    boolean hasLocationPermission();
    void onLocationError();
}
