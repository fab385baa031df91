package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LayoutIds {
    public static final int action_view_share = R.layout.action_view_share;
    public static final int bottom_sheet_dialog = R.layout.bottom_sheet_dialog;

    private LayoutIds() {
    }
}
