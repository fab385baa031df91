/*
 * Only sets the fixed favourite-store title after the base onCreate and passes it to the action
 * bar.
 */
package com.torlanix.web;

import android.os.Bundle;

import app.R;

/**
 * Web page on which a signed-in member binds a favourite store; the page address comes in the
 * "com.torlanix.extra.url" argument.
 */
public class BindingFavoriteLocationFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.web_binding_favorite_location_title);
        setActionBarTitle(pageTitleOverride);
    }
}
