package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int bg_item_navi = R.color.bg_item_navi;
    public static final int cms_color_black_20_alpha_50 = R.color.cms_color_black_20_alpha_50;
    public static final int cms_color_black_865 = R.color.cms_color_black_865;
    public static final int cms_color_regularBlue = R.color.cms_color_regularBlue;
    public static final int default_main_theme_color = R.color.default_main_theme_color;
    public static final int default_main_theme_color_darken = R.color.default_main_theme_color_darken;
    public static final int default_sub_theme_color = R.color.default_sub_theme_color;

    private ColorIds() {
    }
}
