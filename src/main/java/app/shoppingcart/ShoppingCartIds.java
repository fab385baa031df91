package app.shoppingcart;

import app.R;

/**
 * Resource ids of the view ids that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartIds {
    public static final int buy_extra_sale_page_list = R.id.buy_extra_sale_page_list;
    public static final int buy_extra_title = R.id.buy_extra_title;
    public static final int buy_extra_title_difference = R.id.buy_extra_title_difference;
    public static final int buy_extra_title_go_homepage = R.id.buy_extra_title_go_homepage;
    public static final int buy_extra_title_threshold = R.id.buy_extra_title_threshold;
    public static final int sale_page_image = R.id.sale_page_image;
    public static final int sale_page_name = R.id.sale_page_name;
    public static final int sale_page_price = R.id.sale_page_price;
    public static final int sale_page_suggest_price = R.id.sale_page_suggest_price;
    public static final int tv_sale_page_add_car = R.id.tv_sale_page_add_car;
}
