/*
 * Receives the coupon list, stores it on the controller, marks coupons as loaded and asks the
 * controller to check again which dialog, if any, to queue.
 */
package app.coupon.model2;

import java.util.List;

import app.couponlist.data.model.CouponItem;
import app.core.navi.rx.BaseObserver;

public class ECouponCouponsObserver extends BaseObserver {
    public final ECouponDialogController controller;

    public ECouponCouponsObserver(ECouponDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object o) {
        controller.coupons = (List<CouponItem>) o;
        controller.couponsLoaded = true;
        ECouponDialogController.checkAndShowDialog(controller);
    }
}
