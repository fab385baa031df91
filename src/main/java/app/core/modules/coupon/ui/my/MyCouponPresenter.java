/*
 * Opens coupon details from the my-coupons page. The route's origin argument depends on whether
 * the page was opened from the shopping cart. openCoupon builds the detail route from the coupon
 * and navigates from the fragment's context.
 */
package app.core.modules.coupon.ui.my;

import androidx.fragment.app.Fragment;

import com.torlanix.retrofit.apiservice.ECouponService;

import app.core.modules.coupon.data.CouponManager;
import app.coupon.model.Coupon;
import app.coupon.nav.args.AppRoutes;
import app.tracking.AnalyticsTracker;

/**
 * The "my coupons" page's logic: a tapped coupon opens its detail, with the member's slave id.
 * fromShoppingCart marks pages opened from the shopping cart.
 */
public class MyCouponPresenter {

    public final MyCouponView view;
    public final Fragment fragment;
    /**
     * Unboxed from the Boolean constructor argument, so a null flag throws NullPointerException at
     * construction.
     */
    public final boolean fromShoppingCart;
    public final AnalyticsTracker tracker;

    public MyCouponPresenter(ECouponService repository, MyCouponView view, Fragment fragment, Boolean fromShoppingCart,
                             AnalyticsTracker tracker, CouponManager couponManager) {
        this.view = view;
        this.fragment = fragment;
        this.fromShoppingCart = fromShoppingCart;
        this.tracker = tracker;
    }

    public void openCoupon(Coupon coupon) {
        // Example: fromShoppingCart true sends "arg_from_shopping_cart_ecoupon" and false sends
        // "arg_from_other".
        String from = fromShoppingCart ? "arg_from_shopping_cart_ecoupon" : "arg_from_other";
        // Passes both id and slaveId. The fragment's context is read at tap time and is null if
        // the fragment is detached.
        AppRoutes.routeCouponDetail(coupon.id, coupon.slaveId, from).navigate(fragment.getContext(), null);
    }
}
