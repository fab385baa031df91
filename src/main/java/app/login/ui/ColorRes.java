package app.login.ui;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorRes {
    public static final int dark_sky_blue = R.color.dark_sky_blue;

    private ColorRes() {
    }
}
