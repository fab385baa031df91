package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LayoutRes2 {
    public static final int settings_fragment = R.layout.settings_fragment;

    private LayoutRes2() {
    }
}
