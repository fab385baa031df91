/*
 * Holds integer ids of XML resources; LoginModule reads routing_login for its route module.
 */
package app.login.ui;

public final class RoutingIds {
    public static final int file_provider_paths = 2132082688;
    public static final int global_interceptor = 2132082689;
    public static final int network_security_config = 2132082690;
    public static final int routing_base = 2132082691;
    public static final int routing_login;
    public static final int routing_router = 2132082694;
    public static final int routing_shopping = 2132082695;
    public static final int searchable = 2132082696;
    public static final int standalone_badge = 2132082697;
    public static final int standalone_badge_gravity_bottom_end = 2132082698;
    public static final int standalone_badge_gravity_bottom_start = 2132082699;
    public static final int standalone_badge_gravity_top_start = 2132082700;

    static {
        // Assigned in a static initializer instead of inline, so it is not a compile-time
        // constant, and readers load it at run time rather than copying its value.
        routing_login = 2132082693;
    }
}
