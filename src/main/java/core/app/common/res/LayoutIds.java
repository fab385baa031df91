package core.app.common.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class LayoutIds {
    public static final int blur_notify_dialog_layout = R.layout.blur_notify_dialog_layout;

    private LayoutIds() {
    }
}
