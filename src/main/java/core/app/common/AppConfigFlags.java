/*
 * The singleton is created when the class is first used, and its constructor copies the
 * persisted-query switch once. The field is final, so later config changes are not seen.
 */
package core.app.common;

/**
 * Request switches of the wish list screen, read from the app's flags when the screen first
 * uses them (after the remote config has been applied at start).
 */
public final class AppConfigFlags {

    public static final AppConfigFlags instance = new AppConfigFlags();

    /**
     * Whether GraphQL requests go through the persisted-query client.
     */
    public final boolean usePersistedQuery;

    private AppConfigFlags() {
        usePersistedQuery = app.config.AppConfigFlags.config.isPersistedQueryEnabled();
    }
}
