/*
 * Carries the shopping cart data manager and cache as final fields and exposes both wherever
 * ModuleDeps is accepted.
 */
package i.a.a.a.session;

import app.core.base.data.cart.IShoppingCartDataManager;
import app.core.base.contract.cart.ShoppingCartCache;

public final class DependencyHolder implements ModuleDeps {
    public final IShoppingCartDataManager store;
    public final ShoppingCartCache cache;

    public DependencyHolder(IShoppingCartDataManager store, ShoppingCartCache cache) {
        this.store = store;
        this.cache = cache;
    }
}
