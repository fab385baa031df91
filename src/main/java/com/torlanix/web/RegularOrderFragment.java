package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;
import app.core.settings.AppConfigFlags;

public class RegularOrderFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getRegularOrderUrl();
        pageTitleOverride = getString(StringRes.brivanor_regular_order);
        super.onCreate(savedInstanceState);
        setActionBarTitle(pageTitleOverride);
    }
}
