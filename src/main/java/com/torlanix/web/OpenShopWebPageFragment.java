/*
 * Loads the fixed open-shop intro page with the share button turned off. After the base onCreate
 * it sets the isDisplayHeader=true cookie for the open-shop URL on path "/".
 */
package com.torlanix.web;

import android.os.Bundle;

import app.config.AppConfig;
import app.core.settings.AppConfigFlags;
import app.prompt.CoroutineUtils;

public class OpenShopWebPageFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = "http://www.storefront.example/act/openshop/intro.html#form";
        super.showShareButton = false;
        super.onCreate(savedInstanceState);
        CoroutineUtils.setCookie(AppConfigFlags.getOpenShopUrl(), "isDisplayHeader", "true",
                AppConfig.instance.getWebServer2(), "/");
    }
}
