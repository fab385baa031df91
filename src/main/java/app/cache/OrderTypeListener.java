/*
 * Single-method callback that receives the order type chosen by a caller.
 */
package app.cache;

public interface OrderTypeListener {
    void onOrderTypeSelected(OrderType orderType);
}
