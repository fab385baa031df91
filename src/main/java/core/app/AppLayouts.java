package core.app;

import com.torlanix.shop.s039996.R;

/** The layouts of the hidden sale page and home page fragments. */
public final class AppLayouts {
    private AppLayouts() {
    }

    public static final int invisible_sale_page = R.layout.invisible_sale_page;
    public static final int shop_home_v4 = R.layout.shop_home_v4;
}
