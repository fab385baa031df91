package app.core.module.shoppingcart;

import app.R;

/**
 * Resource ids of the view ids that the shopping cart and store screens look up through this holder.
 */
public final class CartIds {
    public static final int activity_root_layout = R.id.activity_root_layout;
    public static final int item_activity_state = R.id.item_activity_state;
    public static final int item_activity_title = R.id.item_activity_title;
}
