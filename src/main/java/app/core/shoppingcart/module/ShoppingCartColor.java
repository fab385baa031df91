package app.core.shoppingcart.module;

import app.R;

/**
 * Resource ids of the colours that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartColor {
    public static final int cms_color_regularRed = R.color.cms_color_regularRed;
}
