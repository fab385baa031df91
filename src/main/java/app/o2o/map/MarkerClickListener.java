/*
 * Handles marker taps. It enables the directions image and, when the marker belongs to a known
 * shop, makes that shop the selection and shows the image.
 */
package app.o2o.map;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;

public class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final CustomMapFragment fragment;

    public MarkerClickListener(CustomMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Set clickable even when the marker has no shop entry, such as the user marker.
        fragment.markerImage.setClickable(true);
        MarkerInfo info = fragment.markerInfoMap.get(marker.getId());
        if (info != null) {
            fragment.selectedShop = info.location;
            fragment.markerImage.setVisibility(View.VISIBLE);
        }
        // Returning false keeps the map's default tap behaviour: the camera centres on the marker
        // and its info window opens.
        return false;
    }
}
