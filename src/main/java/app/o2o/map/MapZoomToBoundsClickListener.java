package app.o2o.map;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;

/**
 * An OnClickListener that moves the map to show the selected shop together with the user's location.
 */
public class MapZoomToBoundsClickListener implements View.OnClickListener {
    public final CustomMapFragment fragment;
    public final GoogleMap map;

    public MapZoomToBoundsClickListener(CustomMapFragment fragment, GoogleMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // Frames the camera around both the selected shop and the user.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (fragment.selectedShop == null) {
            // With no selection, the first shop becomes the selection. With no shops there is
            // nothing to frame.
            if (fragment.shopList.isEmpty()) {
                return;
            }
            fragment.selectedShop = fragment.shopList.get(0);
        }
        if (fragment.selectedShop.getLatitude() == null
                || fragment.selectedShop.getLongitude() == null) {
            return;
        }
        LatLng selected =
                new LatLng(Double.parseDouble(fragment.selectedShop.getLatitude()),
                        Double.parseDouble(fragment.selectedShop.getLongitude()));
        builder.include(selected);

        LatLng currentUser = new LatLng(fragment.getUserLocation().getLatitude(),
                fragment.getUserLocation().getLongitude());
        builder.include(currentUser);

        // Leaves 50 px of padding around the bounds.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
