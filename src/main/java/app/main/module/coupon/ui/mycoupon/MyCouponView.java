/*
 * Shows each message in a short toast on its activity; the presenter is only stored, and the
 * caller sets it after construction.
 */
package app.main.module.coupon.ui.mycoupon;

import android.app.Activity;
import android.widget.Toast;

/**
 * The my-coupon part of the coupon list screen: tells the member how taking a coupon went.
 */
public class MyCouponView {

    public final Activity activity;
    public MyCouponPresenter presenter;

    public MyCouponView(Activity activity) {
        this.activity = activity;
    }

    public void setPresenter(MyCouponPresenter presenter) {
        this.presenter = presenter;
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
