/*
 * Memoises another provider. The first get() asks the wrapped provider under a lock, and every
 * later get() returns the stored object without locking. provider() is the only way to build one,
 * and it returns an already cached provider unchanged, so wrapping twice adds no second layer.
 */
package injectkit.internal;

import providerkit.api.ObjectProvider;

/**
 * Asks the wrapped provider once and hands out that same object on every later get().
 */
public final class CachedProvider<T> implements ObjectProvider<T> {
    private ObjectProvider<T> delegate;
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees the fully
     * built object.
     */
    private volatile T instance;

    private CachedProvider(ObjectProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ObjectProvider<T> provider(ObjectProvider<T> delegate) {
        if (delegate instanceof CachedProvider) {
            return delegate;
        }
        return new CachedProvider<>(delegate);
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                // Checked again under the lock because another thread may have filled instance
                // while this one was waiting.
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                    // Drops the reference to the wrapped provider once its object is stored, so
                    // that provider can be garbage collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
