package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class CommonStrings {
    public static final int cancel = R.string.cancel;
    public static final int ok = R.string.ok;

    private CommonStrings() {
    }
}
