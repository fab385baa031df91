package app.common;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class DialogStringRes {
    private DialogStringRes() {
    }

    public static final int scheme_new_promotion = R.string.scheme_new_promotion;
}
