package core.app.common.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int bg_common_pullrefresh = R.color.bg_common_pullrefresh;
    public static final int ui_default = R.color.ui_default;

    private ColorIds() {
    }
}
