package app.core.design.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int btn_item_fav = R.color.btn_item_fav;
    public static final int btn_item_fav_selected = R.color.btn_item_fav_selected;
    public static final int cms_color_black = R.color.cms_color_black;
    public static final int cms_color_regularRed = R.color.cms_color_regularRed;

    private ColorIds() {
    }
}
