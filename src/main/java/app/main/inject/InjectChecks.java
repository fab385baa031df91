/*
 * Static null checks that fail at once.
 */
package app.main.inject;

/**
 * Checks made while a screen wires its parts by hand: every part it hands on must be there.
 */
public final class InjectChecks {
    private InjectChecks() {
    }

    /**
     * Returns the value, so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The type argument is used only in the message, which names the missing part by its canonical
     * class name.
     */
    public static <T> void checkRequirement(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
