/*
 * Static text helper with one blank check.
 */
package core.util.text;

/**
 * Text checks for the member level page.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String text) {
        // String.trim removes every char at or below U+0020, so "\t\n " gives true and " a " gives
        // false.
        return text == null || text.trim().isEmpty();
    }
}
