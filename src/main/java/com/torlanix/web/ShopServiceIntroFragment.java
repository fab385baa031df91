package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;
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
        pageTitleOverride = getString(StringRes.actionbar_title_about_shop);
        setActionBarTitle(pageTitleOverride);
    }
}
