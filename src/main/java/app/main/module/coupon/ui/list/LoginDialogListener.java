/*
 * Holds the fragment and the pressed coupon. On OK it closes the dialog, stores the coupon id as
 * text in the fragment's list presenter preferences, and opens the login route with the fragment's
 * context.
 */
package app.main.module.coupon.ui.list;

import android.content.DialogInterface;

import com.torlanix.module.coupon.ui.list.CouponListFragment;

import app.coupon.model.Coupon;
import app.coupon.nav.args.AppRoutes;

/**
 * OK on the login prompt of a coupon's take button: keeps the coupon as the pending one, which the
 * list takes when it shows again with a member logged in, and opens the login page.
 */
public class LoginDialogListener implements DialogInterface.OnClickListener {

    private final CouponListFragment fragment;
    private final Coupon item;

    public LoginDialogListener(CouponListFragment fragment, Coupon item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // apply updates the in-memory preferences at once and writes to disk later, so the stored
        // id is already readable when the login screen opens next.
        fragment.listPresenter.preferences.sharedPreferences.edit()
                .putString("com.torlanix.module.coupon.pending_code_coupon_code", String.valueOf(item.couponId)).apply();
        AppRoutes.routeLoginMain().navigate(fragment.requireContext(), null);
    }
}
