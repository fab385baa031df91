/*
 * Concrete product web page screen that supplies the toolbar title, logs the scale callbacks
 * forwarded from the web view, and reports a screen view each time the activity starts.
 */
package com.torlanix.product.productplus;

import android.view.ScaleGestureDetector;

import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;

public class ProductPlusWebActivity extends TorlanixWebActivity {

    @Override
    public void setupToolbarTitle() {
        this.setActionBarTitle2(this.getString(R.string.product_plus_web_actionbar_title));
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        AppUtils.logCaller("---> onScale");
    }

    @Override
    public void onScaleBegin(ScaleGestureDetector detector) {
        AppUtils.logCaller("---> onScaleBegin");
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        AppUtils.logCaller("---> onScaleEnd");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sent on every onStart, so returning to this screen reports it again.
        this.trackScreen(this.getString(R.string.product_plus_ga_screen_html));
    }

}
