/*
 * Loads the shop service intro page, whose URL is formatted from the shop id and the number 1. It
 * sets lineChannelId to "QuestionInsert" before the base onCreate and the about-shop title after
 * it.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;
import app.core.settings.AppConfigFlags;

public class ShopServiceIntroFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = String.format(
                AppConfigFlags.getShopServiceIntroUrlFormat(),
                AppConfigFlags.shopInfo.shopId,
                1);
        super.lineChannelId = "QuestionInsert";
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_about_shop);
        setActionBarTitle(pageTitleOverride);
    }
}
