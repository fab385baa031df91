package app.promotion;

import com.torlanix.shop.s039996.R;

/** The id resource ids that the coupon, promotion and reward screens read through this holder. */
public final class PromotionIds {
    private PromotionIds() {
    }

    public static final int basket_list_item_delete = R.id.basket_list_item_delete;
    public static final int basket_list_item_number = R.id.basket_list_item_number;
    public static final int basket_list_item_pic = R.id.basket_list_item_pic;
    public static final int basket_list_item_price = R.id.basket_list_item_price;
    public static final int list_item_sku = R.id.list_item_sku;
    public static final int promote_detail_sold_out_mask_view = R.id.promote_detail_sold_out_mask_view;
    public static final int promotion_detail_freegift_header_grid_img = R.id.promotion_detail_freegift_header_grid_img;
    public static final int promotion_detail_freegift_header_grid_mask = R.id.promotion_detail_freegift_header_grid_mask;
    public static final int promotion_detail_freegift_header_grid_title = R.id.promotion_detail_freegift_header_grid_title;
}
