package app.core.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int font_tab_seg_selected = R.color.font_tab_seg_selected;

    private ColorIds() {
    }
}
