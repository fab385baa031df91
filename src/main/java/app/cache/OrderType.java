/*
 * Contract for a sort order: a key string plus a display label.
 */
package app.cache;

public interface OrderType {

    String getOrderType();

    String getOrderTypeString();
}
