/*
 * onResume reloads the web view on every resume after the first load, as long as a web view is
 * ready.
 */
package com.torlanix.web;

/**
 * Base of the order pages from which an unpaid order can be paid again. Paying leaves the app
 * for the payment page or app, so the order page is loaded again when the user comes back.
 */
public abstract class RepayAbsFragment extends WebViewWithControlsFragment {

    @Override
    public void onResume() {
        // The flag is read before super.onResume, so the decision uses its value as it stood when
        // this resume began.
        boolean returning = !getFirstLoad();
        super.onResume();
        if (returning && getWebViewIfReady() != null) {
            getWebView().reload();
        }
    }
}
