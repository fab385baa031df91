/*
 * Builds the same rows as a point-exchange gift coupon's detail, then hides the button layout. The
 * parent's bind runs first, so hiding the buttons is the last step.
 */
package coupon.detail;

import android.view.View;

/**
 * A point-exchange gift coupon opened from the shopping cart: the same rows, without the exchange
 * buttons (the cart takes it).
 */
public class ShoppingCartPointExchangeViewStrategy extends PointExchangeGiftViewStrategy {

    public ShoppingCartPointExchangeViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        super.bind(contentView);
        view.hideButtonLayout();
    }
}
