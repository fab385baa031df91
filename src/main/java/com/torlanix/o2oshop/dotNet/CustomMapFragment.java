/*
 * Shows a list of stores on a Google map with the user's own position marked, and can hand a
 * store's address off to an external maps app. onCreate reads the shop type and shop list from the
 * arguments and sets up a location manager. Its first fix places the user marker and, for the list
 * type only, positions the camera once. onStart and onActivityResult request the map through
 * getMapAsync with a MapReadyCallback. onResume starts location updates and leaves the screen when
 * Google Play services is unavailable, and onPause stops them. Marker clicks go through
 * markerInfoMap to open the store detail screen.
 */
package com.torlanix.o2oshop.dotNet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.torlanix.base.helper.NyLocationManagerV2;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.o2oshop.ActionBarMapFragment;

import app.cms.adapter.CmsViewRefreshCallbackAdapter;
import com.torlanix.shop.s039996.R;
import app.util.LocationListener;
import app.util.NyLocation;
import app.callback.PermissionHelper;
import app.o2o.map.MapReadyCallback;
import app.o2o.map.MarkerInfo;
import app.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomMapFragment extends ActionBarMapFragment {

	/**
	 * Each constant's string equals its own name, so ShopType.valueOf(x.getDescription()) returns
	 * x again; onCreate depends on this when it parses the "shopType" argument.
	 */
	public enum ShopType {
		SHOP_TYPE_LIST("SHOP_TYPE_LIST"),
		SHOP_TYPE_DETAIL("SHOP_TYPE_DETAIL");

		public String type;

		ShopType(String type) {
			this.type = type;
		}

		public String getDescription() {
			return type;
		}

		@Override
		public String toString() {
			return getDescription();
		}
	}
	public ArrayList<LocationListDataList> shopList = new ArrayList<>();
	public Marker userMarker;
	public GoogleMap googleMap;
	public MarkerInfo selectedMarkerInfo;
	public LocationListDataList selectedShop;
	/**
	 * Keyed by Marker.getId(). Every marker sent to markerClickHandler must have an entry here,
	 * because the handler dereferences the lookup result directly.
	 */
	public Map<String,MarkerInfo> markerInfoMap = new HashMap<>();
	/**
	 * Makes sure the camera is positioned from only the first location fix. onCreate sets it back
	 * to false.
	 */
	public boolean initialCameraSet;
	public ViewGroup container;
	public boolean pendingInfoWindow = false;
	public CoordinatorLayout coordinatorLayout;
	public Snackbar snackbar;
	public ImageView markerImage;

	@SuppressLint("HandlerLeak")
	public Handler markerClickHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Marker marker = (Marker)msg.obj;
			LocationListDataList data = markerInfoMap.get(marker.getId()).location;
			Bundle extras = new Bundle();
			extras.putParcelable("o2oStore", data);
			ActivityLauncher launcher = ActivityLauncher.create(O2OStoreDetailFragment.class);
			launcher.extras = extras;
			launcher.launch(getContext());
		}
	};

	public View.OnClickListener directionsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CustomMapFragment fragment = CustomMapFragment.this;
			LocationListDataList upd = selectedShop;
			// A selected shop takes priority and the first listed shop is the fallback. With no
			// selection and an empty list, the tap does nothing.
			if (upd != null) {
				startActivity(createNavigationIntent(fragment, upd));
			} else if (!shopList.isEmpty()) {
				startActivity(createNavigationIntent(fragment, shopList.get(0)));
			}
		}
	};

	public PermissionHelper locationClient;

	public NyLocationManagerV2 locationManager;

	/**
	 * Builds a geo: URI for any app that handles ACTION_VIEW. For example, latitude 25.0,
	 * longitude 121.5 and address "A St 1" give "geo:25.0,121.5?q=A%20St%201", because Uri.encode
	 * escapes the space.
	 */
	public static Intent createNavigationIntent(CustomMapFragment fragment, LocationListDataList data) {
		String locationUri = "geo:" + data.getLatitude() + "," + data.getLongitude();
		String locationQuery = "?q=" + Uri.encode(data.getAddress());
		return new Intent(Intent.ACTION_VIEW, Uri.parse(locationUri + locationQuery));
	}

	/**
	 * With a selection, animates to it at zoom 15 and opens its info window. Without one, jumps to
	 * the user's location at the same zoom with no animation.
	 */
	public final void moveCameraToSelection(GoogleMap map) {
		if (selectedMarkerInfo != null) {
			pendingInfoWindow = true;
			moveCamera(map, selectedMarkerInfo.getLatLng().latitude, selectedMarkerInfo.getLatLng().longitude, true, 15);
			selectedMarkerInfo.marker.showInfoWindow();
		} else {
			moveCamera(map, getUserLocation().getLatitude(), getUserLocation().getLongitude(), false, 15);
		}
	}

	public final NyLocation getUserLocation() {
		return locationManager.getLocation();
	}

	public final void moveCamera(GoogleMap map, double lat, double lng, boolean animate, int cameraZoom) {
		// Carries over the map's current tilt and bearing, so only the target and the zoom change.
		CameraPosition cameraPosition = new CameraPosition(new LatLng(lat, lng), cameraZoom, map.getCameraPosition().tilt, map.getCameraPosition().bearing);
		if (animate) {
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		} else {
			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}

	}

	public final void startLocationUpdates() {
		locationManager.startLocationUpdates();
	}

	public void showUserMarker(NyLocation currentBestLocation, GoogleMap googleMap) {
		// Removes any earlier marker first, so at most one user marker exists. A null location
		// leaves none on the map.
		if (userMarker != null) {
			userMarker.remove();
		}
		if (currentBestLocation == null) {
			return;
		}
		LatLng latLng = new LatLng(currentBestLocation.getLatitude(), currentBestLocation.getLongitude());

		MarkerOptions marker = new MarkerOptions().position(latLng);
		userMarker = googleMap.addMarker(marker);
		userMarker.setVisible(true);
		userMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cart_badge_small));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 999 triggers a new map request. Other results go only to the
		// superclass.
		if (requestCode == 999) {
			getMapAsync(new MapReadyCallback(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// create location client
		locationClient = new PermissionHelper(new CmsViewRefreshCallbackAdapter(this));

		// location listener
		locationManager = new NyLocationManagerV2(locationClient, new LocationListener() {
			@Override
			public void onLocationChanged(NyLocation currentBestLocation) {
				// Updates stop after the first fix, so each start gives one marker refresh.
				// onResume starts them again.
				locationManager.stopLocationUpdates();
				showUserMarker(currentBestLocation, googleMap);
				if (!initialCameraSet) {
					GoogleMap map = googleMap;
					// Only the list type moves the camera. Setting the flag regardless means the
					// detail type never moves it from here.
					if (shopType == ShopType.SHOP_TYPE_LIST) {
						moveCameraToSelection(map);
					}
					initialCameraSet = true;
				}
			}
		}, null);

		// Get shopList and shopType from Bundle
		Bundle extras = getArguments();
		// The arguments must include "shopType" holding a constant's exact name. valueOf throws on
		// an unknown name and on a missing one.
		this.shopType = ShopType.valueOf(extras.getString("shopType"));
		ArrayList<Parcelable> shopList = extras.getParcelableArrayList("com.torlanix.o2oshop.shopList");
		// The local shopList hides the field. Each parcelable is cast and appended to the field's
		// list, so every entry must be a LocationListDataList.
		for(Parcelable parcelable : shopList){
			this.shopList.add((LocationListDataList) parcelable);
		}

		this.setHasOptionsMenu(true);
		this.setActionBarTitle(R.string.actionbar_title_physicalstore_info);
		initialCameraSet = false;

	}

	public ShopType shopType;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.container = container;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes coordinatorLayout from the container captured in onCreateView.
		if (container != null) {
			container.removeView(coordinatorLayout);
		}
		if (snackbar != null){
			snackbar.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		locationManager.stopLocationUpdates();
	}

	@Override
	public void onResume() {
		super.onResume();
		locationManager.startLocationUpdates();
		FragmentActivity activity = getActivity();
		GoogleApiAvailability avail = GoogleApiAvailability.getInstance();
		int status = avail.isGooglePlayServicesAvailable(activity);
		// Any status other than SUCCESS pops this fragment off the back stack.
		if (status != ConnectionResult.SUCCESS) {
			getFragmentManager().popBackStack();
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		this.getMapAsync(new MapReadyCallback(this));
	}

	public static void startLocationWhenMapReady(CustomMapFragment customMapFragment, GoogleMap googleMap) {
		customMapFragment.startLocationUpdates();
	}
}
