package app.main;

import com.torlanix.shop.s039996.R;

/** Resource ids (layout) by name; each is the R id of the same name. */
public final class Layouts {
    public static final int layout_product_category_tree = R.layout.layout_product_category_tree;
    public static final int layout_product_dotted_textview = R.layout.layout_product_dotted_textview;
    public static final int layout_product_price = R.layout.layout_product_price;
    public static final int layout_product_second_screen_gap = R.layout.layout_product_second_screen_gap;
    public static final int layout_product_small_tag_textview = R.layout.layout_product_small_tag_textview;
    public static final int layout_product_tab = R.layout.layout_product_tab;
    public static final int search_order_layout = R.layout.search_order_layout;

    private Layouts() {
    }
}
