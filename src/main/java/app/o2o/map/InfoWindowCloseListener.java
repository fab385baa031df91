/*
 * When a marker's info window closes, hides the fragment's directions image and makes it
 * unclickable. This undoes what the marker click listener sets.
 */
package app.o2o.map;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;

public class InfoWindowCloseListener implements GoogleMap.OnInfoWindowCloseListener {
    public final CustomMapFragment fragment;

    public InfoWindowCloseListener(CustomMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        // INVISIBLE keeps the image's layout space, so the zoom button above it does not move.
        fragment.markerImage.setVisibility(View.INVISIBLE);
        fragment.markerImage.setClickable(false);
    }
}
