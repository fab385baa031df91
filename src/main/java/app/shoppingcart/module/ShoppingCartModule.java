/*
 * Entry point of the cart module, kept as a process-wide singleton. The constructor stores itself
 * in instance, and getInstance runs the app initializer when no instance exists yet. init creates
 * the data manager and the service, registers both through CoroutineUtils.requireInstance under
 * their interfaces, and keeps the data manager in a DependencyHolder for
 * getShoppingCartDataManager. That getter therefore depends on init having run first.
 */
package app.shoppingcart.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.ApiClientManager;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.base.module.shoppingcart.IShoppingCartModule;
import app.base.module.shoppingcart.IShoppingCartService;
import app.prompt.CoroutineUtils;
import i.a.a.a.session.DependencyHolder;
import i.a.a.a.session.ModuleDeps;

public class ShoppingCartModule implements IShoppingCartModule {
    public static ShoppingCartModule instance;
    public ModuleDeps cartComponent;

    public ShoppingCartModule() {
        instance = this;
    }

    public static ShoppingCartModule getInstance() {
        if (instance == null) {
            ApiClientManager.initializer.initialize(); //The goal is to initialize this instance.
        }
        return instance;
    }

    @Override public void init(Application app) {
        ShoppingCartDataManager dataManager = new ShoppingCartDataManager();
        ShoppingCartService service = new ShoppingCartService();
        CoroutineUtils.requireInstance(dataManager, IShoppingCartDataManager.class);
        CoroutineUtils.requireInstance(service, IShoppingCartService.class);
        this.cartComponent = new DependencyHolder(dataManager, null);
    }

    @Override public String getShoppingCartActivityName() {
        return ShoppingCartActivity.class.getName();
    }

    @Override @NonNull public IShoppingCartDataManager getShoppingCartDataManager() {
        // Before init runs, cartComponent is null, so reading store throws NullPointerException.
        return ((DependencyHolder) cartComponent).store;
    }
}
