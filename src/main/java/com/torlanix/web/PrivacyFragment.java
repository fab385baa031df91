/*
 * Loads the privacy page whose URL is built from the app version code and sets its title. It shows
 * the back button in WebViewContentActivity and then starts the login flow on every onCreate.
 */
package com.torlanix.web;

import android.os.Bundle;

import app.core.LoginHelper;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.core.settings.AppConfigFlags;

public class PrivacyFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getPrivacyUrl(AppConfig.getVersionCode());
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.actionbar_title_privacy));

        if (getActivity() instanceof WebViewContentActivity) {
            ((WebViewContentActivity) getActivity()).showBackButton();
        }

        LoginHelper.INSTANCE.navigateToLogin(getActivity(), false);
    }
}
