/*
 * Stateless static helpers: exact enum lookup, a fixed route switch, and regex search within a
 * path.
 */
package support.android.kit.utils;

import java.util.regex.Pattern;

/**
 * Small helpers of the deep link router.
 */
public final class ErrorReporter {

    /**
     * The app navigates through its route table (NyRouter) rather than the legacy fragment
     * routes.
     */
    private static final boolean NEW_ROUTE_ENABLED = true;

    private ErrorReporter() {
    }

    /**
     * The constant whose name equals name exactly, or null.
     */
    public static <T extends Enum<T>> T findEnumByName(String name, T[] values) {
        for (T value : values) {
            // Case matters and a null name never matches, so a miss of either kind returns null.
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }

    public static boolean isNewRouteEnabled() {
        // Always true, because the constant is never changed.
        return NEW_ROUTE_ENABLED;
    }

    /**
     * True when the pattern occurs anywhere in path.
     */
    public static boolean isPathMatch(String path, String regex) {
        // A null path returns false before compiling. Otherwise the pattern is compiled on each
        // call, and a bad regex throws PatternSyntaxException. With regex shop/[0-9]+, the path
        // /app/shop/12/info matches, since find() accepts a partial hit.
        return path != null && Pattern.compile(regex).matcher(path).find();
    }
}
