/*
 * Loads the location-book URL from AppConfigFlags with its own title. Once the activity exists it
 * calls setupTouchTracking(150.0F) from the base class.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;
import app.core.settings.AppConfigFlags;

public class MyLocationBooksFragment extends WebViewWithControlsFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTouchTracking(150.0F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getLocationBooksUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_location_book);
        setActionBarTitle(pageTitleOverride);
    }
}
