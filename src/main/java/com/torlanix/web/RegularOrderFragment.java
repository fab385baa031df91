/*
 * Shows the regular-order web page in the shared web view screen, setting its address and title
 * before the parent's creation runs.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;
import app.core.settings.AppConfigFlags;

public class RegularOrderFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getRegularOrderUrl();
        pageTitleOverride = getString(R.string.brivanor_regular_order);
        // Both fields are assigned first, so the parent's onCreate sees them set.
        super.onCreate(savedInstanceState);
        setActionBarTitle(pageTitleOverride);
    }
}
