/*
 * Receives the e-coupon detail list, stores it on the controller, marks details as loaded and asks
 * the controller to check again whether a dialog can now be queued.
 */
package app.coupon.model2;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import java.util.List;

import app.core.navi.rx.BaseObserver;

public class ECouponDetailsObserver extends BaseObserver {
    public final ECouponDialogController controller;

    public ECouponDetailsObserver(ECouponDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object o) {
        controller.ecouponDetails = (List<ECouponDetail>) o;
        controller.detailsLoaded = true;
        ECouponDialogController.checkAndShowDialog(controller);
    }
}
