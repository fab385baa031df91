package app.core.design.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringIds {
    public static final int icon_common_fav = R.string.icon_common_fav;
    public static final int icon_common_fav_active = R.string.icon_common_fav_active;

    private StringIds() {
    }
}
