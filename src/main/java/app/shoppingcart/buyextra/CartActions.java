/*
 * Callbacks the result listeners fire after a successful buy-extra load.
 */
package app.shoppingcart.buyextra;

public interface CartActions {

    void onCartUpdated();

    void onThresholdUpdated();

}
