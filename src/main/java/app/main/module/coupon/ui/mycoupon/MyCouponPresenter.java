/*
 * Wraps the app settings in Preferences so other screens can reach the pending coupon code through
 * this presenter, and turns a code into a take request. The code must be a whole number after
 * trimming; anything else is dropped without a message.
 */
package app.main.module.coupon.ui.mycoupon;

import android.app.Activity;
import android.content.SharedPreferences;

import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponVerifier;

/**
 * Takes a coupon that was picked before the member logged in. Its preferences hold that coupon's
 * code (the coupon id) until it is taken.
 */
public class MyCouponPresenter {

    /** The coupon settings of the app. */
    public static final class Preferences {
        public final SharedPreferences sharedPreferences;

        public Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }

    public final CouponDataSource dataSource;
    public final MyCouponView view;
    public final Activity activity;
    public final boolean loggedIn;
    public final Preferences preferences;
    public final CouponVerifier verifier;

    public MyCouponPresenter(CouponDataSource dataSource, MyCouponView view, Activity activity, Boolean loggedIn,
                             SharedPreferences settings, CouponVerifier verifier) {
        this.dataSource = dataSource;
        this.view = view;
        this.activity = activity;
        this.loggedIn = loggedIn;
        this.preferences = new Preferences(settings);
        this.verifier = verifier;
    }

    /** Takes the coupon whose id the code is; the server's message tells how it went. */
    public void takeCouponByCode(String code) {
        long couponId;
        try {
            // Surrounding spaces are trimmed, so " 123 " becomes 123, while "12a" throws and ends
            // the call with no request.
            couponId = Long.parseLong(code.trim());
        } catch (NumberFormatException e) {
            return;
        }
        // A response with a null or empty message shows nothing; an error shows its message, or
        // the text null when it has none.
        dataSource.takeCoupon(couponId).subscribe(response -> {
            if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                view.showMessage(response.getMessage());
            }
        }, error -> view.showMessage(String.valueOf(error.getMessage())));
    }
}
