/*
 * Pairs a map marker with the shop it was created for, so listeners holding only a marker id can
 * get back to the shop.
 */
package app.o2o.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

public class MarkerInfo {
    public Marker marker;
    public LocationListDataList location;

    public MarkerInfo(Marker marker, LocationListDataList location) {
        this.marker = marker;
        this.location = location;
    }

    /**
     * Builds a new LatLng from the marker's current position on each call.
     */
    public LatLng getLatLng() {
        return new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
    }
}
