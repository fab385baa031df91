package app.core.module.shoppingcart;

import app.R;

/**
 * Resource ids of the drawables that the shopping cart and store screens look up through this holder.
 */
public final class CartDrawables {
    public static final int question_icon = R.drawable.question_icon;
}
