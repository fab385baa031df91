package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (styleable attribute) by name; each is the R id of the same name. */
public final class StyleableIds {
    public static final int[] TextIconCheckBox = R.styleable.TextIconCheckBox;
    public static final int TextIconCheckBox_iconFontSizeDp = R.styleable.TextIconCheckBox_iconFontSizeDp;

    private StyleableIds() {
    }
}
