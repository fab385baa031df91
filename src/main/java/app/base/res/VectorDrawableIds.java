package app.base.res;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class VectorDrawableIds {
    public static final int bg_product_plus_plus_btn_circle = R.drawable.bg_product_plus_plus_btn_circle;
    public static final int ic_checkbox = R.drawable.ic_checkbox;

    private VectorDrawableIds() {
    }
}
