/*
 * Loads the invoice-book URL from AppConfigFlags, which is set before super.onCreate. The
 * invoice-book action bar title is applied afterwards.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;
import app.core.settings.AppConfigFlags;

public class MyInvoiceBooksFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getInvoiceBooksUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_invoice_book);
        setActionBarTitle(pageTitleOverride);
    }
}
