/*
 * Requests fine location from the fragment with request code 102, so the result reaches
 * onRequestPermissionsResult under that code.
 */
package com.torlanix.web;

import android.Manifest;

/**
 * Member web page of the drugstore brand; the page may ask for the phone's location through the
 * REQUEST_PERMISSION bridge call.
 */
public class CosmedWebViewWithControlsFragment extends WebViewWithGetContactsJSInterfaceFragment {

    @Override
    public void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 102);
    }
}
