/*
 * Passes events from the "my coupons" list to the presenter and shows failures as a short toast.
 * The fragment is fixed at construction. The presenter arrives later through setPresenter, and
 * taps made before then are dropped.
 */
package app.core.modules.coupon.ui.my;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.coupon.model.Coupon;

/**
 * The "my coupons" page as its list reports to it: a tapped coupon goes to the page's presenter,
 * and a failed load shows its message.
 */
public class MyCouponView {

    public final Fragment fragment;
    public MyCouponPresenter presenter;

    public MyCouponView(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPresenter(MyCouponPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCouponClick(Coupon coupon) {
        if (presenter != null) {
            presenter.openCoupon(coupon);
        }
    }

    public void showMessage(String message) {
        // A fragment that is not attached to an activity has no context, so the message is dropped
        // instead of shown.
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
