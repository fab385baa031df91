/*
 * Coupon detail strategy for a standard coupon. bind adds the rows to the detail view in a fixed
 * order, adds the rules row only when rules exist, and shows a use button only for a collected
 * coupon that supports offline use.
 */
package coupon.detail;

import android.view.View;

import com.torlanix.shop.s039996.R;

import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;
import app.ui.theme.CmsColor;

/**
 * An e-coupon: its name, periods, limits, where it can be used and its rules.
 */
public class DefaultViewStrategy extends ViewStrategy {

    public DefaultViewStrategy(CouponDetailView view) {
        super(view);
    }

    @Override
    public void bind(View contentView) {
        // showOnlyChild runs first, ahead of every add call.
        view.showOnlyChild(contentView);
        view.addName();
        view.addTakePeriod();
        view.addUsePeriod();
        view.addLimitationWithDiscount();
        view.refreshUsablePlace(view.coupon.directGift);
        view.addBranchStore();
        // The offline-only flag is worked out from the context and the coupon and decides how the
        // store info row is shown.
        view.addStoreInfo(ExchangeWay.isOfflineOnly(view.getContext(), view.coupon));
        view.addMemberTier();
        view.addDescription();
        // A null or empty rules list adds no rules row.
        if (view.coupon.useRules != null && !view.coupon.useRules.isEmpty()) {
            view.addUseRules();
        }
        // the member's collected coupon that stores take: used with its code in a store
        if (view.coupon.status == Coupon.Status.COLLECTED && view.coupon.supportsOffline) {
            // Both conditions must hold. In any other state the button layout is left as it was
            // before bind.
            view.buttonLayout.setVisibility(View.VISIBLE);
            CmsColor.getInstance().tintPrimaryButton(view.rightButton);
            view.rightButton.setText(R.string.coupon_offline_use_tab_use);
            view.rightButton.setOnClickListener(view::onRequestUse);
        }
    }
}
