package app.shop.widget.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LayoutIds {
    public static final int content_holder = R.layout.content_holder;
    public static final int tab_pager = R.layout.tab_pager;

    private LayoutIds() {
    }
}
