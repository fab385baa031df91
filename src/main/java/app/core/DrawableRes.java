package app.core;

import com.torlanix.shop.s039996.R;

/** Resource ids (drawable) by name; each is the R id of the same name. */
public final class DrawableRes {
    public static final int logo_nav = R.drawable.logo_nav;
    public static final int shoplogo_brand = R.drawable.shoplogo_brand;

    private DrawableRes() {
    }
}
