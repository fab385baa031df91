package com.torlanix.web;

import android.os.Bundle;

import app.core.LoginHelper;
import app.core.StringRes;
import app.config.AppConfig;
import app.core.settings.AppConfigFlags;

public class PrivacyFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getPrivacyUrl(AppConfig.getVersionCode());
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(StringRes.actionbar_title_privacy));

        if (getActivity() instanceof WebViewContentActivity) {
            ((WebViewContentActivity) getActivity()).showBackButton();
        }

        LoginHelper.INSTANCE.navigateToLogin(getActivity(), false);
    }
}
