/*
 * Web activity that shows shop information under the shop_information toolbar title. Its
 * pinch-scale callbacks are empty, so scale gestures do nothing here.
 */
package com.torlanix.web;

import android.view.ScaleGestureDetector;

import com.torlanix.product.productplus.TorlanixWebActivity;

import com.torlanix.shop.s039996.R;

public class ShopInformationWebActivity extends TorlanixWebActivity {
    @Override
    public void setupToolbarTitle() {
        setActionBarTitle(R.string.shop_information);
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {

    }

    @Override
    public void onScaleBegin(ScaleGestureDetector detector) {

    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

}
