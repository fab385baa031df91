/*
 * Runs once the Google map is ready. It stores the map on the fragment and rebuilds an overlay in
 * the bottom-right corner with a button that frames the selection and a directions button. It then
 * asks for location permission and, if there are shops, sets up the map. Setup registers the
 * marker and info-window listeners and adds one marker per shop with coordinates, keyed by marker
 * id in the fragment's map. It then positions the camera, so these listeners and the fragment
 * share the markers, the selection and the directions image.
 */
package app.o2o.map;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.torlanix.MapViewTranslateYBehavior;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;

import com.torlanix.shop.s039996.R;
import app.callback.PermissionHelper;
import app.error.ErrorReporter;
import app.prompt.CoroutineUtils;
import app.ui.theme.UiUtilsKt;

public class MapReadyCallback implements OnMapReadyCallback {
    public final CustomMapFragment fragment;

    public MapReadyCallback(CustomMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        fragment.googleMap = map;
        if (fragment.container != null) {
            // Drops any earlier overlay first, so running this callback again does not stack
            // overlays.
            fragment.container.removeView(fragment.coordinatorLayout);
        }
        if (fragment.container != null) {
            ImageView mapAllMarkerImage = new ImageView(fragment.getContext());
            // Tapping this button frames the selected shop together with the user's location.
            mapAllMarkerImage.setOnClickListener(new MapZoomToBoundsClickListener(fragment, map));
            mapAllMarkerImage.setImageResource(R.drawable.icon_location_position);

            fragment.markerImage = new ImageView(fragment.getContext());
            // The directions image is shown and enabled by the marker click listener and hidden by
            // the info-window close listener.
            fragment.markerImage.setOnClickListener(fragment.directionsClickListener);
            fragment.markerImage.setImageResource(R.drawable.icon_location_navigate);

            LinearLayout linearLayout = new LinearLayout(fragment.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            CoordinatorLayout.LayoutParams coorParam =
                    new CoordinatorLayout.LayoutParams(
                            CoordinatorLayout.LayoutParams.MATCH_PARENT,
                            CoordinatorLayout.LayoutParams.MATCH_PARENT);
            // The layout gets this CoordinatorLayout behavior from its layout params, so the
            // coordinator applies it to the button column.
            coorParam.setBehavior(new MapViewTranslateYBehavior());
            linearLayout.setLayoutParams(coorParam);
            linearLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            LinearLayout.LayoutParams mapAllMarkerImageLayoutParam =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp, so their on-screen size changes with screen density.
            mapAllMarkerImageLayoutParam.setMargins(0, 0, 30, 25);
            mapAllMarkerImage.setLayoutParams(mapAllMarkerImageLayoutParam);
            LinearLayout.LayoutParams markerImageLayoutParam =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            markerImageLayoutParam.setMargins(0, 0, 30, 40);
            fragment.markerImage.setLayoutParams(markerImageLayoutParam);
            // Order sets stacking: the framing button sits above the directions button.
            linearLayout.addView(mapAllMarkerImage);
            linearLayout.addView(fragment.markerImage);
            fragment.coordinatorLayout = new CoordinatorLayout(fragment.getContext());
            fragment.coordinatorLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            fragment.coordinatorLayout.addView(linearLayout);
            fragment.container.addView(fragment.coordinatorLayout);

            // Without location services there is no user position to frame, so the framing button
            // is hidden but keeps its space.
            if (!ErrorReporter.isLocationServiceEnabled(fragment.getContext())) {
                mapAllMarkerImage.setVisibility(View.INVISIBLE);
            }
        }

        // Runs even when there is no container, so the permission prompt does not depend on the
        // overlay.
        fragment.locationClient.requestPermissions(fragment.getActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {

            }

            @Override
            public void onResult(Permission permissionRequestResult) {
                // Location tracking starts only when the fine-location result arrives, not from
                // onAllGranted.
                if (permissionRequestResult.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    CustomMapFragment.startLocationWhenMapReady(fragment, map);
                }
            }

            @Override
            public void showRationale(View.OnClickListener goSettings) {
                // The snackbar stays until dismissed. Its action opens settings through the
                // callback it is given.
                fragment.snackbar = Snackbar.make(fragment.coordinatorLayout, R.string.location_permission_snackbar_allow_position_info, Snackbar.LENGTH_INDEFINITE)
                        .setAction(fragment.getString(R.string.ok), goSettings);
                UiUtilsKt.setSnackbarStyle(fragment.snackbar);
                fragment.snackbar.show();
            }

            @Override
            public void onDenied() {
                // Opens app settings with request code 999.
                CoroutineUtils.openAppSettings(fragment.getActivity(), 999);
            }
        }, PermissionHelper.getLocationPermissions());

        // With no shops there are no markers, listeners or camera moves.
        if (fragment.shopList.size() > 0) {
            initMap(map);
        }
    }

    private void initMap(final GoogleMap map) {
        // Holds the id of the most recently added marker, which detail mode uses to pick its
        // marker.
        String lastMarkerId = "";
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        // Registered before any marker is added, so every marker gets the click and info-window
        // handling.
        map.setOnInfoWindowCloseListener(new InfoWindowCloseListener(fragment));
        map.setOnMarkerClickListener(new MarkerClickListener(fragment));
        map.setOnInfoWindowClickListener(new InfoWindowClickListener(fragment));

        for (LocationListDataList shopInfo : fragment.shopList) {
            // Shops without coordinates get no marker. parseDouble throws on text that is not a
            // number.
            if (shopInfo.getLatitude() != null && shopInfo.getLongitude() != null) {
                LatLng position = new
                        LatLng(Double.parseDouble(shopInfo.getLatitude()),
                        Double.parseDouble(shopInfo.getLongitude()));
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(position)
                        .title(shopInfo.getName())
                        .snippet(shopInfo.getAddress()));
                MarkerInfo markerInfo = new MarkerInfo(marker, shopInfo);
                // Keyed by marker id so the click listeners can find the shop behind a marker.
                fragment.markerInfoMap.put(marker.getId(), markerInfo);
                lastMarkerId = marker.getId();

                // The first shop to get a marker becomes the selection, unless one was already
                // set.
                if (fragment.selectedMarkerInfo == null) {
                    fragment.selectedMarkerInfo = markerInfo;
                }
            }
        }
        // In detail mode the last shop's info window opens and the camera zooms to level 15 on it.
        if (fragment.shopType == CustomMapFragment.ShopType.SHOP_TYPE_DETAIL) {
            MarkerInfo marker = fragment.markerInfoMap.get(lastMarkerId);
            if (marker != null) {
                marker.marker.showInfoWindow();
                fragment.moveCamera(map, marker.marker.getPosition().latitude, marker.marker.getPosition().longitude, false, 15);
            }
        }

        fragment.showUserMarker(fragment.getUserLocation(), map);
        // While an info window is pending the camera is left alone. Otherwise it moves to the
        // selection.
        if (!fragment.pendingInfoWindow) {
            fragment.moveCameraToSelection(map);
        }
    }
}
