package app.core.shoppingcart.module;

import app.R;

/**
 * Resource ids of the view ids that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartId {
    public static final int customization_layout = R.id.customization_layout;
    public static final int item_customization_text = R.id.item_customization_text;
    public static final int item_gift_title = R.id.item_gift_title;
    public static final int item_image = R.id.item_image;
    public static final int item_sold_out_text = R.id.item_sold_out_text;
    public static final int shopping_cart_gift_text = R.id.shopping_cart_gift_text;
    public static final int shoppingcart_reachqty_promoterule_date = R.id.shoppingcart_reachqty_promoterule_date;
    public static final int shoppingcart_reachqty_promoterule_description = R.id.shoppingcart_reachqty_promoterule_description;
    public static final int shoppingcart_reachqty_promoterule_detail = R.id.shoppingcart_reachqty_promoterule_detail;
    public static final int shoppingcart_reachqty_promoterule_rule = R.id.shoppingcart_reachqty_promoterule_rule;
    public static final int shoppingcart_reachqty_promoterule_title = R.id.shoppingcart_reachqty_promoterule_title;
    public static final int sold_out_layout = R.id.sold_out_layout;
}
