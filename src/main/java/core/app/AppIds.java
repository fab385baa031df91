package core.app;

import com.torlanix.shop.s039996.R;

/** The view ids that the hidden sale page and home page fragments look up. */
public final class AppIds {
    private AppIds() {
    }

    public static final int container = R.id.container;
    public static final int invisible_sale_page_top_btn = R.id.invisible_sale_page_top_btn;
    public static final int floating_toolbox = R.id.floating_toolbox;
    public static final int shop_main_floating_toolbox = R.id.shop_main_floating_toolbox;
}
