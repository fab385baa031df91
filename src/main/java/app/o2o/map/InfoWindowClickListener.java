/*
 * Handles taps on a map marker's info window. Only when the fragment is in list mode is the tapped
 * marker passed as a Message to the fragment's marker click handler.
 */
package app.o2o.map;

import android.os.Message;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;

public class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final CustomMapFragment fragment;

    public InfoWindowClickListener(CustomMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // In any other shop type the tap is ignored.
        if (fragment.shopType == CustomMapFragment.ShopType.SHOP_TYPE_LIST) {
            // Message.obtain takes a message from the platform's pool. The marker goes in obj for
            // the handler to read.
            Message message = Message.obtain();
            message.obj = marker;
            fragment.markerClickHandler.sendMessage(message);
        }
    }
}
