package app.main;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class Ids {
    public static final int bn_board_tab_brand = R.id.bn_board_tab_brand;
    public static final int bn_board_tab_category = R.id.bn_board_tab_category;
    public static final int bn_board_tab_height = R.id.bn_board_tab_height;
    public static final int dropdown_ixrorix_brand = R.id.dropdown_ixrorix_brand;
    public static final int dropdown_ixrorix_category = R.id.dropdown_ixrorix_category;
    public static final int dropdown_ixrorix_height = R.id.dropdown_ixrorix_height;
    public static final int layout_dotted_textview_label_textview = R.id.layout_dotted_textview_label_textview;
    public static final int layout_product_category_tree_title_textview = R.id.layout_product_category_tree_title_textview;
    public static final int layout_product_price_price_textview = R.id.layout_product_price_price_textview;
    public static final int layout_product_price_suggest_price_textview = R.id.layout_product_price_suggest_price_textview;
    public static final int layout_product_small_tag_textview_textview = R.id.layout_product_small_tag_textview_textview;
    public static final int layout_product_tab_left_tab_textview = R.id.layout_product_tab_left_tab_textview;
    public static final int layout_product_tab_middle_tab_textview = R.id.layout_product_tab_middle_tab_textview;
    public static final int layout_product_tab_right_tab_textview = R.id.layout_product_tab_right_tab_textview;
    public static final int layout_second_gap_label = R.id.layout_second_gap_label;

    private Ids() {
    }
}
