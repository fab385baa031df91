package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;

public class MyInvoiceDetailFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(StringRes.actionbar_title_invoice_detail);
        setActionBarTitle(pageTitleOverride);
    }
}
