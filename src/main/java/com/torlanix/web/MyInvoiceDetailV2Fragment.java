/*
 * Same as MyInvoiceDetailFragment: after the base onCreate it only sets the invoice detail title.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;

public class MyInvoiceDetailV2Fragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_invoice_detail);
        setActionBarTitle(pageTitleOverride);
    }
}
