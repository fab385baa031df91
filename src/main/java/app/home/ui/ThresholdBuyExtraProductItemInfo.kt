/*
 * Keeps every CartAction default and only names the threshold buy-extra add-to-cart action.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from the cart's threshold buy-extra list.
 */
class ThresholdBuyExtraProductItemInfo : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.THRESHOLD_BUY_EXTRA_ADD_TO_CART"
}
