package app.common.modules.base;

import com.torlanix.shop.s039996.R;

/** The color resource ids that the coupon, promotion and reward screens read through this holder. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int bg_buythenget_badge = R.color.bg_buythenget_badge;
}
