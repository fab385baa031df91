/*
 * Sends an analytics event when a buyable buy button is clicked, then hands the fragment's sale
 * page wrapper to its fragment listener; clicks on a button that is not buyable do nothing.
 */
package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import app.shop.base.view.adapter.ItemClickListener;
import app.home.ui.CartPageDisplay;
import app.home.ui.DefaultProductItemInfo;
import app.home.ui.ProductItemInfo;
import app.shop.productfirst.ui.model.BuyButtonItem;
import app.tracking.AnalyticsTracker;

/**
 * Click event track handler, which forwards request to the ProductFirstScreenFragment.
 */

public class ClickTrackListener implements ItemClickListener {
    public final ProductFirstScreenFragment fragment;

    public ClickTrackListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int i) {
        ProductItemInfo productItemInfo;
        BuyButtonItem buyButtonItem = (BuyButtonItem)o;
        // The page info whose link and image URL are tracked depends on whether the fragment shows
        // the shopping cart: cart pages use CartPageDisplay, all others DefaultProductItemInfo.
        if (buyButtonItem.isBuyable) {
            // 按是否为购物车选择追踪用的页面信息
            if (this.fragment.isShoppingCart) {
                productItemInfo = new CartPageDisplay();
            } else {
                productItemInfo = new DefaultProductItemInfo();
            }

            AnalyticsTracker instance = AnalyticsTracker.getInstance();
            // The sale page id is sent as text, so an id of 42 goes out as "42".
            instance.sendEventParts(productItemInfo.getLink(), productItemInfo.getImageUrl(),
                    String.valueOf(this.fragment.salePageId));

            // When no fragment listener is set, only this notification is skipped; the event above
            // has already been sent.
            if (this.fragment.fragmentListener != null) {
                this.fragment.fragmentListener.onSalePageLoaded(this.fragment.salePageWrapper);
            }
        }
    }
}
