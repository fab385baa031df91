/*
 * Click handler whose superclass is given the interval; each click it passes on to
 * onDebouncedClick asks the cart button's presenter to add to cart.
 */
package app.home.ui;

import android.view.View;

import com.torlanix.ui.AddShoppingCartButton;

import app.util2.DebouncedClickListener;

public class AddToCartClickListener extends DebouncedClickListener {

    public final AddShoppingCartButton button;

    public AddToCartClickListener(AddShoppingCartButton button, long interval) {
        super(interval);
        this.button = button;
    }

    @Override
    public void onDebouncedClick(View v) {
        button.presenter.addToCart();
    }
}
