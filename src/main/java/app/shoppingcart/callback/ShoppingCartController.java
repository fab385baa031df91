/*
 * The contract that a cart host provides to its helpers: they can share its disposable container
 * and its two buy-extra presenters, register or subscribe listeners for cart updates with an error
 * callback, and request a reload.
 */
package app.shoppingcart.callback;

import app.base.module.shoppingcart.IShoppingCartListener;
import app.base.rx.CompositeDisposableHelper;
import app.shoppingcart.buyextra.BuyExtraPresenterImpl;
import app.shoppingcart.buyextra.ThresholdBuyExtraPresenter;
import i.a.a.a.callback.ErrorCallback;

public interface ShoppingCartController {
    CompositeDisposableHelper getDisposables();

    void addCartListener(IShoppingCartListener shoppingCartUpdateListener);

    BuyExtraPresenterImpl getPresenter();

    ThresholdBuyExtraPresenter getCartDataSource();

    void reload();
    void subscribeCartUpdates(IShoppingCartListener listener, ErrorCallback errorCallback);
}
