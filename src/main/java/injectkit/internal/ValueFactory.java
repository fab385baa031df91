/*
 * Hands back the same stored reference on each get(); other packages reach the constructor only
 * through ValueFactories.create.
 */
package injectkit.internal;

import providerkit.api.ObjectProvider;

/**
 * A provider that always supplies the one value it was made with.
 */
public final class ValueFactory<T> implements ObjectProvider<T> {
    private final T value;

    ValueFactory(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
