/*
 * Coupon detail strategy for a shipping coupon. It adds rows only, uses the plain limitation row
 * with a use range row, and never sets up a button.
 */
package coupon.detail;

import android.view.View;

/**
 * A shipping coupon: its name, periods, the order amount it needs, the range it covers and its
 * rules.
 */
public class ShippingCouponViewStrategy extends ViewStrategy {

    public ShippingCouponViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        view.showOnlyChild(contentView);
        view.addName();
        view.addTakePeriod();
        view.addUsePeriod();
        // The plain limitation row is used here, where DefaultViewStrategy adds the discount one.
        view.addLimitation();
        view.addUseRange();
        view.addDescription();
        if (view.coupon.useRules != null && !view.coupon.useRules.isEmpty()) {
            view.addUseRules();
        }
    }
}
