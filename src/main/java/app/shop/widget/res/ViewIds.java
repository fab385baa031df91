package app.shop.widget.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class ViewIds {
    public static final int content_frame = R.id.content_frame;
    public static final int pager = R.id.pager;
    public static final int slidingtab_tab = R.id.slidingtab_tab;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
