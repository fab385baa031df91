/*
 * Receives the cart JSON from a reach quantity request, converts it to a ShoppingCartV4 with the
 * app's shared converter and passes it to the callback. The fragment is used only for its view and
 * its progress bar. Nothing reaches the callback when the fragment has no view, when conversion
 * yields null, or on error, where only the progress bar is hidden.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.ShoppingCartReachQtyFragment;

import app.core.api.AppConfigFlags;
import app.core.base.data.cart.CartLoadCallback;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Parses the cart JSON that the reach quantity screen requests and hands the cart to the
 * callback. Results that arrive after the fragment lost its view are dropped.
 */
public class ReachQtyCartObserver extends DisposableSubscriber<String> {
    private final ShoppingCartReachQtyFragment fragment;
    private final CartLoadCallback callback;

    public ReachQtyCartObserver(ShoppingCartReachQtyFragment fragment, CartLoadCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(String json) {
        // A fragment without a view has been torn down, so its views must not be touched now.
        if (fragment.getView() == null) {
            return;
        }
        ShoppingCartV4 cart = AppConfigFlags.jsonConverter.fromJson(json, ShoppingCartV4.class);
        if (cart != null) {
            callback.onCartLoaded(cart);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onComplete() {
    }
}
