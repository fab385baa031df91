package app.core;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class StringIds {
    private StringIds() {
    }

    public static final int ga_page_promote_discount = R.string.ga_page_promote_discount;
}
