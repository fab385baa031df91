package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class DrawableRes {
    public static final int bg_default = R.drawable.bg_default;
    public static final int ic_cms_nodata = R.drawable.ic_cms_nodata;
    public static final int ic_store = R.drawable.ic_store;
    public static final int icon_line = R.drawable.icon_line;
    public static final int icon_other_customer_service = R.drawable.icon_other_customer_service;
    public static final int icon_phone = R.drawable.icon_phone;
    public static final int icon_whatsapp = R.drawable.icon_whatsapp;
    public static final int tag_item = R.drawable.tag_item;

    private DrawableRes() {
    }
}
