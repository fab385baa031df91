package com.torlanix.brivanor.v2.loyaltypoint;

import android.os.Bundle;

import com.torlanix.web.WebViewWithControlsFragment;

import app.StringRes2;

/**
 * Web page showing the loyalty point rules, with its own fixed title.
 */
public class LoyaltyPointRuleFragment extends WebViewWithControlsFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigning pageTitleOverride as well as setting the title keeps the fixed title in place
        // of one the web page would supply.
        this.setActionBarTitle(pageTitleOverride = this.getString(StringRes2.actionbar_title_loyalty_point_instruction));
    }
}
