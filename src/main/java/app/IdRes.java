package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (view id) by name; each is the R id of the same name. */
public final class IdRes {
    public static final int cms_blog_line = R.id.cms_blog_line;
    public static final int cms_blog_youtube_icon = R.id.cms_blog_youtube_icon;
    public static final int cms_blog_youtube_img = R.id.cms_blog_youtube_img;
    public static final int cms_item_view_columns_columnsview = R.id.cms_item_view_columns_columnsview;
    public static final int customer_icon = R.id.customer_icon;
    public static final int fl_cms_blog = R.id.fl_cms_blog;
    public static final int item_description = R.id.item_description;
    public static final int item_message_content = R.id.item_message_content;
    public static final int item_sub_title_content = R.id.item_sub_title_content;
    public static final int item_title = R.id.item_title;
    public static final int item_title_content = R.id.item_title_content;
    public static final int ll_cms_blog_link = R.id.ll_cms_blog_link;
    public static final int product_card_add_to_shopping_cart = R.id.product_card_add_to_shopping_cart;
    public static final int product_card_comingsoon_label = R.id.product_card_comingsoon_label;
    public static final int product_card_fav_button = R.id.product_card_fav_button;
    public static final int product_card_price = R.id.product_card_price;
    public static final int product_card_product_img = R.id.product_card_product_img;
    public static final int product_card_sold_out_text = R.id.product_card_sold_out_text;
    public static final int product_card_soldout_cover = R.id.product_card_soldout_cover;
    public static final int product_card_suggest_price = R.id.product_card_suggest_price;
    public static final int product_card_title = R.id.product_card_title;
    public static final int tag_list_multi_line = R.id.tag_list_multi_line;
    public static final int tag_list_single_line = R.id.tag_list_single_line;
    public static final int tag_list_single_line_scrollview = R.id.tag_list_single_line_scrollview;
    public static final int this_look_group = R.id.this_look_group;
    public static final int this_looking_tag_list = R.id.this_looking_tag_list;
    public static final int tv_cms_blog_content = R.id.tv_cms_blog_content;
    public static final int tv_cms_blog_link = R.id.tv_cms_blog_link;
    public static final int tv_cms_blog_tag = R.id.tv_cms_blog_tag;
    public static final int tv_cms_blog_text_content = R.id.tv_cms_blog_text_content;
    public static final int tv_cms_blog_title = R.id.tv_cms_blog_title;

    private IdRes() {
    }
}
