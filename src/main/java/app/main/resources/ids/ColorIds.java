package app.main.resources.ids;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int bg_statusbar = R.color.bg_statusbar;
    public static final int cms_color_regularBlue = R.color.cms_color_regularBlue;
    public static final int cms_color_white = R.color.cms_color_white;
    public static final int default_main_theme_color_darken = R.color.default_main_theme_color_darken;
    public static final int default_sub_theme_color = R.color.default_sub_theme_color;
    public static final int snack_bar_background = R.color.snack_bar_background;

    private ColorIds() {
    }
}
