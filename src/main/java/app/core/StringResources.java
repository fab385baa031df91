package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (string) by name; each is the R id of the same name. */
public final class StringResources {
    public static final int fa_promotion_detail = R.string.fa_promotion_detail;
    public static final int fa_sale_page = R.string.fa_sale_page;
    public static final int fa_wish_list = R.string.fa_wish_list;

    private StringResources() {
    }
}
