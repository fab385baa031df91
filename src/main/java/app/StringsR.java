package app;

import com.torlanix.shop.s039996.R;

/** The string resource ids that the coupon, promotion and reward screens read through this holder. */
public final class StringsR {
    private StringsR() {
    }

    public static final int ok = R.string.ok;
}
