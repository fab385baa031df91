/*
 * Trade detail page built on RepayAbsFragment. After the parent's onCreate it only sets the trade
 * detail title.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;

public class MyTradesOrderDetailV2Fragment extends RepayAbsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_trade_detail);
        setActionBarTitle(pageTitleOverride);
    }
}
