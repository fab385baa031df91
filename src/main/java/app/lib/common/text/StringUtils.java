/*
 * Null and zero-length text both count as empty; text of only spaces does not.
 */
package app.lib.common.text;

/**
 * Text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
