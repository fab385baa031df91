package app.common.res;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class DialogStringRes {
    private DialogStringRes() {
    }

    public static final int date_format_yyyy_mm_dd = R.string.date_format_yyyy_mm_dd;
}
