/*
 * Holds one int constant, assigned in a static initializer, not inline.
 */
package app.router;

public final class RouterIds {

    public static final int routing_router;

    static {
        routing_router = 2132082694;
    }
}
