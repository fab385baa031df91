package app.main.module.res;

import com.torlanix.shop.s039996.R;

/** The layout resource ids that the coupon, promotion and reward screens read through this holder. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int swipe_refresh_widget = R.layout.swipe_refresh_widget;
}
