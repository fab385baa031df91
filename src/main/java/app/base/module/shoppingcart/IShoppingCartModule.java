/*
 * Contract the app uses to start the cart module with the Application, then read the cart screen's
 * name and the cart's data manager.
 */
package app.base.module.shoppingcart;

import android.app.Application;

import app.core.base.data.cart.IShoppingCartDataManager;

/**
 * The shopping cart module as the app starts it: it builds the cart's data manager and service,
 * names the cart screen, and hands out the data manager.
 */
public interface IShoppingCartModule {
    void init(Application app);

    String getShoppingCartActivityName();

    IShoppingCartDataManager getShoppingCartDataManager();
}
