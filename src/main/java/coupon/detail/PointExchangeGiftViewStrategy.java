/*
 * Coupon detail strategy for a gift bought with points. It shows the point cost right under the
 * card, uses the notice row instead of the description, and ends with the exchange state instead
 * of pick-up.
 */
package coupon.detail;

import android.view.View;

import app.coupon.verify.ExchangeWay;

/**
 * A gift coupon that points buy: its card, the points it costs, its gift, periods, the notice, and
 * the exchange buttons.
 */
public class PointExchangeGiftViewStrategy extends ViewStrategy {

    public PointExchangeGiftViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        view.showOnlyChild(contentView);
        boolean offlineOnly = ExchangeWay.isOfflineOnly(view.getContext(), view.coupon);
        view.addTopView(view.getGiftCouponViewForPointExchange());
        view.addExchangePoint();
        view.addGiftFeatures(offlineOnly);
        view.refreshTimeInfo();
        // false is always passed here, whatever the coupon's directGift value is.
        view.refreshUsablePlace(false);
        view.addStoreInfo(offlineOnly);
        view.addMemberTier();
        view.addNotice();
        view.showExchangeState();
    }
}
