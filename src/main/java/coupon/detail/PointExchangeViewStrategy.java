/*
 * Strategy that runs the standard coupon bind and then adds the points row.
 */
package coupon.detail;

import android.view.View;

/**
 * An e-coupon that points buy, opened from the point exchange list: its rows and the points it
 * costs.
 */
public class PointExchangeViewStrategy extends DefaultViewStrategy {

    public PointExchangeViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        super.bind(contentView);
        // This runs after the parent's bind, so the points row comes after the standard rows and
        // after any use button setup.
        view.addExchangePoint();
    }
}
