package core.app.base.res;

import com.torlanix.shop.s039996.R;

/** The pull-to-refresh container layout that CMS pages are inflated into. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int swipe_refresh_widget = R.layout.swipe_refresh_widget;
}
