/*
 * Turns the share button off before the base onCreate runs; everything else is inherited.
 */
package com.torlanix.web;

import android.os.Bundle;

/**
 * Member-only social event page, opened after login; the page address comes in the
 * "com.torlanix.extra.url" argument and the page keeps its own title.
 */
public class FeverSocialWebFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showShareButton = false;
        super.onCreate(savedInstanceState);
    }
}
