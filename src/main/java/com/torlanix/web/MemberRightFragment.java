/*
 * Shows the member-rights announcement. A viewport meta tag is added before htmlContent, so the
 * page fits the device width with zoom locked. When the "is need show back" argument is true, it
 * also shows the back button and starts the login flow.
 */
package com.torlanix.web;

import android.os.Bundle;

import app.core.LoginHelper;
import com.torlanix.shop.s039996.R;

public class MemberRightFragment extends WebViewWithControlsFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreate always runs before onActivityCreated, so pageTitleOverride is already set at
        // this point.
        setActionBarTitle(pageTitleOverride);

        if (getArguments() != null && getArguments().getBoolean("com.torlanix.extra.is.need.show.back")) {
            if (getActivity() instanceof WebViewContentActivity) {
                ((WebViewContentActivity) getActivity()).showBackButton();
            }
            LoginHelper.INSTANCE.navigateToLogin(getActivity(), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.member_right_announcement);
        // This runs after super.onCreate, so it puts the tag in front of whatever htmlContent
        // holds at that moment.
        htmlContent = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,user-scalable=no,maximum-scale=1.0\">\n"
                + htmlContent;
    }
}
