package app.core.module.shoppingcart;

import app.R;

/**
 * Resource ids of the layouts that the shopping cart and store screens look up through this holder.
 */
public final class CartLayouts {
    public static final int shoppingcart_activities_view_layout = R.layout.shoppingcart_activities_view_layout;
}
