/*
 * Holds one global, mutable flag for the whole process; it starts false, and the class cannot be
 * instantiated.
 */
package app.shop.salepage;

/**
 * Whether the product page loads its sale page through the BFF GraphQL API, as the remote config
 * last said.
 */
public final class BffToggleState {
    private BffToggleState() {
    }

    public static boolean usingBffSalePageApi = false;
}
