package app.shop;

import com.torlanix.shop.s039996.R;

/** Resource ids (resource) by name; each is the R id of the same name. */
public final class ResourceIds {
    public static final int notice = R.string.notice;
    public static final int ok = R.string.ok;

    private ResourceIds() {
    }
}
