package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (style) by name; each is the R id of the same name. */
public final class StyleRes {
    public static final int Theme_MaterialComponents_Light = R.style.Theme_MaterialComponents_Light;

    private StyleRes() {
    }
}
