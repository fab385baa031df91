/*
 * A one-method contract; CachedProvider and ValueFactory implement it in this code.
 */
package providerkit.api;

/**
 * Supplies an object when asked, possibly building it then.
 */
public interface ObjectProvider<T> {
    T get();
}
