package app.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class DialogStringRes {
    public static final int brackets = R.string.brackets;

    private DialogStringRes() {
    }
}
