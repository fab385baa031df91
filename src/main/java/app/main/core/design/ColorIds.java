package app.main.core.design;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int font_navi_search = R.color.font_navi_search;

    private ColorIds() {
    }
}
