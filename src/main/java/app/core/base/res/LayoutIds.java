package app.core.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LayoutIds {
    public static final int swipe_refresh_widget = R.layout.swipe_refresh_widget;

    private LayoutIds() {
    }
}
