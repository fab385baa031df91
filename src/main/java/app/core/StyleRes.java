package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (style) by name; each is the R id of the same name. */
public final class StyleRes {
    public static final int OrderRadioButtonStyle = R.style.OrderRadioButtonStyle;

    private StyleRes() {
    }
}
