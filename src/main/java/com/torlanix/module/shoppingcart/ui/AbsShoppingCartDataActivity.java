/*
 * Gives cart activities the cart data manager, taken from the shopping-cart module's component,
 * and a disposables container for their requests. The manager is set before super.onCreate, so
 * anything the superclass triggers during creation already finds it. The container is cleared
 * before super.onDestroy runs. The cast throws ClassCastException if the component is not a
 * DependencyHolder.
 */
package com.torlanix.module.shoppingcart.ui;

import android.os.Bundle;

import com.torlanix.activity.NyActionBarActivity;

import app.core.base.data.cart.IShoppingCartDataManager;
import app.base.rx.CompositeDisposableHelper;
import app.shoppingcart.module.ShoppingCartModule;
import i.a.a.a.session.DependencyHolder;

/**
 * Base of the cart screens: the shared cart data manager and the screen's request subscriptions,
 * dropped when the screen is destroyed.
 */
public abstract class AbsShoppingCartDataActivity extends NyActionBarActivity {
    public IShoppingCartDataManager shoppingCartDataManager;
    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        shoppingCartDataManager =
                ((DependencyHolder) ShoppingCartModule.getInstance().cartComponent).store;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        disposables.compositeDisposable.clear();
        super.onDestroy();
    }
}
