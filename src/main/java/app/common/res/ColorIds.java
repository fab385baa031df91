package app.common.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorIds {
    public static final int bg_shophome_promotion = R.color.bg_shophome_promotion;
    public static final int bg_shophome_tag_frame = R.color.bg_shophome_tag_frame;
    public static final int btn_navi_cardqa = R.color.btn_navi_cardqa;
    public static final int font_shophome_promotion = R.color.font_shophome_promotion;
    public static final int font_shophome_tag_promotion = R.color.font_shophome_tag_promotion;

    private ColorIds() {
    }
}
