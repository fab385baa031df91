package app.main.ui.colors;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int btn_navi_cardqa = R.color.btn_navi_cardqa;

    private ColorIds() {
    }
}
