/*
 * Listener that reacts to each cart load by marking the activity's cart as updated and asking the
 * activity to reload the cart, instead of applying the delivered ShoppingCartV4 itself.
 */
package app.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.base.module.shoppingcart.IShoppingCartListener;

public class ShoppingCartUpdateListener implements IShoppingCartListener {
    public final ShoppingCartActivity activity;

    public ShoppingCartUpdateListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShoppingCartLoaded(ShoppingCartV4 shoppingCartV4) {
        // 刷新購物車
        activity.isCartUpdated = true;
        ShoppingCartActivity.reloadShoppingCart(activity);

    }
}
