package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;

@Deprecated
public class MyTradesOrderDetailFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(StringRes.actionbar_title_trade_detail);
        setActionBarTitle(pageTitleOverride);
    }
}
