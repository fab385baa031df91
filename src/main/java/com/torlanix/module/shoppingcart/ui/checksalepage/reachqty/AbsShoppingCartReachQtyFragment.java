/*
 * Deprecated base fragment for the reach-quantity screen. It takes the shared cart data manager
 * from the cart module when attached and clears its cart subscriptions when stopped. The subclass
 * in this package adds its cart reloads to cartDisposables so that onStop cancels them.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.content.Context;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.core.base.data.cart.IShoppingCartDataManager;
import app.core.base.rx.CompositeDisposableHelper;
import app.shoppingcart.module.ShoppingCartModule;
import i.a.a.a.session.DependencyHolder;

@Deprecated
public class AbsShoppingCartReachQtyFragment extends ActionBarFragment {
    public ShoppingCartV4 shoppingCart;
    public IShoppingCartDataManager shoppingCartManager;
    public CompositeDisposableHelper cartDisposables = new CompositeDisposableHelper();

    @Override
    public void onAttach(Context context) {
        // Fetched from the cart module's component on every attach, before the superclass attach
        // runs.
        shoppingCartManager = ((DependencyHolder) ShoppingCartModule.getInstance().cartComponent).store;
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the held subscriptions but leaves the container usable, so loads
        // started after a later restart can still be added to it.
        cartDisposables.compositeDisposable.clear();
    }
}
