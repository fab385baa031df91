/*
 * Asks the system for fine location with request code 102, and the result comes back to this
 * fragment's onRequestPermissionsResult.
 */
package com.torlanix.web;

/**
 * Campaign page of the PX shop, shown full screen without the bottom navigation; the page address
 * comes in the "com.torlanix.extra.url" argument.
 */
public class PxWebViewActivityPageFragment extends WebViewWithGetContactsJSInterfaceFragment {

    @Override
    public void requestLocationPermission() {
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 102);
    }
}
