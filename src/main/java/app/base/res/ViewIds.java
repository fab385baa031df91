package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class ViewIds {
    public static final int action_view_share_icon = R.id.action_view_share_icon;
    public static final int contentContainer = R.id.contentContainer;

    private ViewIds() {
    }
}
