/*
 * Web view fragment for the loyalty point instruction page; on creation it stores the localized
 * title in the inherited override field and shows it in the action bar.
 */
package com.torlanix.brivanor.v2.loyaltypoint;

import android.os.Bundle;

import com.torlanix.web.WebViewWithControlsFragment;

import com.torlanix.shop.s039996.R;

public class LoyaltyPointRuleFragment extends WebViewWithControlsFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setActionBarTitle(pageTitleOverride = this.getString(R.string.actionbar_title_loyalty_point_instruction));
    }
}
