/*
 * Static-only class with a private constructor; null and a zero-length string both count as empty.
 */
package app.common;

/**
 * Text checks for the member card.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
