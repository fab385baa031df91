/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class SearchResultCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SEARCH_RESULT_ADD_TO_CART"
}
