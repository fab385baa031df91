package app.core;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class AppIds {
    private AppIds() {
    }

    public static final int toolbar = R.id.toolbar;
}
