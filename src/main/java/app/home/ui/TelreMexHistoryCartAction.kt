/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class TelreMexHistoryCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SALEPAGE_LIST_HISTORY_ADD_TO_CART"
}
