/*
 * Trade order page on RepayAbsFragment that loads the my-trades-order URL. It sets the window to
 * resize when the soft keyboard opens.
 */
package com.torlanix.web;

import android.os.Bundle;
import android.view.WindowManager;

import app.core.settings.AppConfigFlags;

public class MyTradesOrderFragment extends RepayAbsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = AppConfigFlags.getMyTradesOrderUrl();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
