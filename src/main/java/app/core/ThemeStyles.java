package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (style) by name; each is the R id of the same name. */
public final class ThemeStyles {
    public static final int Widget_GifMoviewView = R.style.Widget_GifMoviewView;

    private ThemeStyles() {
    }
}
