/*
 * Looks up activity.productPlusWebView afresh on every click. The field must be set before the
 * first click, and whichever view it holds at that moment is zoomed.
 */
package app.core.modules.shoppingcart.ui;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

/**
 * Zooms the activity's web view out by one step per click.
 */
public class ZoomOutClickListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public ZoomOutClickListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.productPlusWebView.zoomOut();
    }
}
