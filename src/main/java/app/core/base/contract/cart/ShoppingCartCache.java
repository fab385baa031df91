package app.core.base.contract.cart;

/**
 * The cart component's cache beside its data manager (i.a.a.a.session.DependencyHolder.cache); the
 * cart module starts without one (null), and nothing reads it yet.
 */
public interface ShoppingCartCache {
}
