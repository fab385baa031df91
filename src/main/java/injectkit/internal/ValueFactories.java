/*
 * Checks the value at creation, so a null fails right away rather than at a later get().
 */
package injectkit.internal;

/**
 * Makes providers of fixed values; a null value is refused, since whatever depends on it needs it.
 */
public final class ValueFactories {
    private ValueFactories() {
    }

    public static <T> ValueFactory<T> create(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        return new ValueFactory<>(value);
    }
}
