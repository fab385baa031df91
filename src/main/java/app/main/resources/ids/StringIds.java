package app.main.resources.ids;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringIds {
    public static final int in_app_update_downloaded = R.string.in_app_update_downloaded;
    public static final int ok = R.string.ok;

    private StringIds() {
    }
}
