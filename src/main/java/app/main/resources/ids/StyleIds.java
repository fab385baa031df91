package app.main.resources.ids;

import com.torlanix.shop.s039996.R;

/** Resource ids (style) by name; each is the R id of the same name. */
public final class StyleIds {
    public static final int CustomDialogFragment = R.style.CustomDialogFragment;

    private StyleIds() {
    }
}
