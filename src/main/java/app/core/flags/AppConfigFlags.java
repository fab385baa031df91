/*
 * Holds one static helper and cannot be instantiated; the empty prefix means patterns are built
 * from the page path alone.
 */
package app.core.flags;

/**
 * Pieces of the web path patterns that deep links are matched against.
 */
public final class AppConfigFlags {

    private AppConfigFlags() {
    }

    /**
     * What comes before a page path in a pattern. Shop page paths sit directly under the web
     * domain (an optional "/v2/official" part is added by the caller where the page has one), so
     * this is empty.
     */
    public static String getPrefix() {
        return "";
    }
}
