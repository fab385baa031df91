/*
 * Sets the credit cards URL from AppConfigFlags before the base onCreate, then sets the fixed
 * title afterwards.
 */
package com.torlanix.web;

import android.os.Bundle;

import app.R;
import app.core.settings.AppConfigFlags;

/**
 * The member's saved credit cards.
 */
public class MyCreditCardsFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getCreditCardsUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.web_actionbar_title_credit_card);
        setActionBarTitle(pageTitleOverride);
    }
}
