/*
 * Coupon detail strategy for a gift coupon. bind shows a direct gift card on top, then the gift
 * features, time, place, store, tier and description rows, and ends with the pick-up state.
 */
package coupon.detail;

import android.view.View;

import app.coupon.verify.ExchangeWay;

/**
 * A gift coupon: its card on top, its gift, periods, where it can be picked up, and the pick-up
 * buttons.
 */
public class GiftCouponViewStrategy extends ViewStrategy {

    /** Whether the gift is handed out directly (from the direct gift list) rather than bought. */
    public final boolean directGift;

    public GiftCouponViewStrategy(CouponDetailView view, boolean directGift) {
        super(view);
        this.directGift = directGift;
    }

    @Override
    public void bind(View contentView) {
        view.showOnlyChild(contentView);
        // This is worked out once and shared by the gift features row and the store info row, so
        // both agree.
        boolean offlineOnly = ExchangeWay.isOfflineOnly(view.getContext(), view.coupon);
        view.addTopView(view.getDirectGiftCouponView());
        view.addGiftFeatures(offlineOnly);
        view.refreshTimeInfo();
        // The flag passed here comes from the constructor, not from the coupon as in the other
        // strategies.
        view.refreshUsablePlace(directGift);
        view.addBranchStore();
        view.addStoreInfo(offlineOnly);
        view.addMemberTier();
        view.addDescription();
        view.showPickUpState();
    }
}
