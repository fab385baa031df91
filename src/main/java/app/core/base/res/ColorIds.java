package app.core.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int btn_color_full = R.color.btn_color_full;

    private ColorIds() {
    }
}
