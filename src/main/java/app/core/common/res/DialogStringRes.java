package app.core.common.res;

import com.torlanix.shop.s039996.R;

/** The dialog button strings of the product page's share-to-buy dialog. */
public final class DialogStringRes {
    private DialogStringRes() {
    }

    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
}
