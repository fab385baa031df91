/*
 * Offers one null check that throws IllegalStateException.
 */
package app.core.inject;

/**
 * Checks made while a screen wires its parts by hand: every part it hands on must be there.
 */
public final class Requirements {
    private Requirements() {
    }

    public static <T> void checkBuilderRequirement(T value, Class<T> type) {
        if (value == null) {
            // The class only names the message: a null String gives "java.lang.String must be
            // set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
