package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (colour) by name; each is the R id of the same name. */
public final class ColorRes {
    public static final int basket_can_not_buy = R.color.basket_can_not_buy;
    public static final int bg_gradient = R.color.bg_gradient;
    public static final int bg_item_navi = R.color.bg_item_navi;
    public static final int bg_stylecolor = R.color.bg_stylecolor;
    public static final int cms_color_black = R.color.cms_color_black;
    public static final int cms_color_black_20 = R.color.cms_color_black_20;
    public static final int cms_color_black_40 = R.color.cms_color_black_40;
    public static final int cms_color_black_865 = R.color.cms_color_black_865;
    public static final int cms_color_regularBlue = R.color.cms_color_regularBlue;
    public static final int cms_color_regularRed = R.color.cms_color_regularRed;
    public static final int cms_color_white = R.color.cms_color_white;
    public static final int cms_text_default_color = R.color.cms_text_default_color;
    public static final int default_main_theme_color = R.color.default_main_theme_color;
    public static final int default_main_theme_color_darken = R.color.default_main_theme_color_darken;
    public static final int default_sub_theme_color = R.color.default_sub_theme_color;
    public static final int font_Title_on11Color = R.color.font_Title_on11Color;
    public static final int font_common_morelink = R.color.font_common_morelink;
    public static final int font_item_addtobuy = R.color.font_item_addtobuy;
    public static final int font_member_card = R.color.font_member_card;
    public static final int font_price = R.color.font_price;
    public static final int icon_text_shoppingcart_activities_disable = R.color.icon_text_shoppingcart_activities_disable;
    public static final int icon_text_shoppingcart_activities_enable = R.color.icon_text_shoppingcart_activities_enable;
    public static final int reward_bottom_background = R.color.reward_bottom_background;
    public static final int reward_bottom_text = R.color.reward_bottom_text;
    public static final int shoppingcart_gift_sold_out = R.color.shoppingcart_gift_sold_out;
    public static final int shoppingcart_gift_title = R.color.shoppingcart_gift_title;
    public static final int shoppingcart_use_next_step = R.color.shoppingcart_use_next_step;
    public static final int white = R.color.white;

    private ColorRes() {
    }
}
