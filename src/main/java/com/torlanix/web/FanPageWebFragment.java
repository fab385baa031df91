/*
 * Shows the fan page in the controlled WebView with the sidebar title. It shows both activity menu
 * items when hosted in WebViewContentActivity. An analytics view is logged on resume.
 */
package com.torlanix.web;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;

/**
 * Facebook fan page
 */
public class FanPageWebFragment extends WebViewWithControlsFragment {

    private static final String FANPAGE_URL = "http://www.facebook.com/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The URL and title are assigned before super.onCreate, so they are already in place while
        // the base class runs its onCreate.
        super.url = FANPAGE_URL;
        pageTitleOverride = getString(R.string.sidebar_fanpage);
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu is inflated here; the host activity's own items are made visible instead.
        if (getActivity() instanceof WebViewContentActivity) {
            ((WebViewContentActivity) getActivity()).setMenuItemsVisible(true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view is logged only when the fragment is not nested in a parent fragment.
        if (getParentFragment() == null) {
            AnalyticsTracker.getInstance().logView(getString(R.string.fa_fan_page), null,
                    null, false);
        }
    }
}
