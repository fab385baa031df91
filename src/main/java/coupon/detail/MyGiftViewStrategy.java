/*
 * Coupon detail strategy for a gift the member holds. It builds the same sequence as
 * GiftCouponViewStrategy but uses the member's gift card and leaves out the branch store and
 * member tier rows.
 */
package coupon.detail;

import android.view.View;

import app.coupon.verify.ExchangeWay;

/**
 * A gift coupon the member holds: its card, its gift, periods, where to pick it up, and the
 * pick-up buttons.
 */
public class MyGiftViewStrategy extends ViewStrategy {

    public MyGiftViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        view.showOnlyChild(contentView);
        boolean offlineOnly = ExchangeWay.isOfflineOnly(view.getContext(), view.coupon);
        view.addTopView(view.getMyGiftCouponView());
        view.addGiftFeatures(offlineOnly);
        view.refreshTimeInfo();
        // The place row uses the coupon's own directGift flag.
        view.refreshUsablePlace(view.coupon.directGift);
        view.addStoreInfo(offlineOnly);
        view.addDescription();
        view.showPickUpState();
    }
}
