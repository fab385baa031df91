package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;
import app.core.settings.AppConfigFlags;

public class MyInvoiceBooksFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getInvoiceBooksUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(StringRes.actionbar_title_invoice_book);
        setActionBarTitle(pageTitleOverride);
    }
}
