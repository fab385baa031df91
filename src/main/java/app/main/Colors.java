package app.main;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class Colors {
    public static final int bg_body = R.color.bg_body;
    public static final int bg_secondary_tag_frame = R.color.bg_secondary_tag_frame;
    public static final int cms_color_regularRed = R.color.cms_color_regularRed;
    public static final int font_secondary_tag = R.color.font_secondary_tag;

    private Colors() {
    }
}
