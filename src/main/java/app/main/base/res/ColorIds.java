package app.main.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int bg_sellpage_tab = R.color.bg_sellpage_tab;
    public static final int bg_sellpage_tab_select = R.color.bg_sellpage_tab_select;
    public static final int cms_color_black_20_alpha_50 = R.color.cms_color_black_20_alpha_50;

    private ColorIds() {
    }
}
