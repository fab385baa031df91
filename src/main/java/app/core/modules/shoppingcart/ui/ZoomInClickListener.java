/*
 * Reads activity.productPlusWebView on each click rather than at construction. The field must be
 * set before the first click, and a later replacement is the one zoomed.
 */
package app.core.modules.shoppingcart.ui;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

/**
 * Zooms the activity's web view in by one step per click.
 */
public class ZoomInClickListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public ZoomInClickListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.productPlusWebView.zoomIn();
    }
}
