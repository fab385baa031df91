/*
 * A lazily created singleton whose methods forward the cart pages' events to AnalyticsTracker:
 * plain event parts, screen views, checkout progress, cart removals and wishlist additions. The
 * cart-level events use the ShoppingCart category and turn cart totals into the event label.
 */
package com.torlanix.tracking

import android.content.Context
import app.tracking.AnalyticsTracker
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/**
 * The cart pages' analytics events, sent through the app's analytics tracker.
 */
class TrackingManager private constructor() {
    /**
     * Read again on every call rather than stored, so each event goes to whatever
     * AnalyticsTracker.instance is at that moment.
     */
    private val tracker: AnalyticsTracker
        get() = AnalyticsTracker.instance

    fun sendGaEvent(category: String?, action: String?, label: String?) {
        tracker.sendEventParts(category, action, label)
    }

    /** How far the shopper scrolled a list, e.g. the buy-extra row. */
    fun sendGaViewEvent(category: String?, label: String?) {
        tracker.sendEventParts(category, "view", label)
    }

    fun sendGaScreenView(screenName: String) {
        tracker.trackScreen(screenName)
    }

    fun sendFaScreenView(viewType: String?, viewTitle: String?, viewId: String?, isPopup: Boolean) {
        tracker.logView(viewType, viewTitle, viewId, isPopup)
    }

    fun sendFaCheckoutStep(step: Int, stepTitle: String?) {
        tracker.logCheckoutProgress(step, stepTitle)
    }

    fun sendRemoveFromCart(
        productId: String?, title: String?, price: Double?, skuId: String?, skuName: String?,
        quantity: Long?, categoryName: String?
    ) {
        tracker.logRemoveFromCart(productId, title, price, skuId, skuName, quantity, categoryName)
    }

    fun sendAddToWishList(
        productId: String?, title: String?, price: Double?, pageTitle: String?,
        variantId: String?, variantName: String?
    ) {
        tracker.logAddToWishlist(productId, title, price, pageTitle, variantId, variantName)
    }

    fun sendViewCart(shoppingCart: ShoppingCartV4?) {
        // A null cart or a null total quantity sends a null label; a quantity of 3 sends "3".
        tracker.sendEventParts(CATEGORY_CART, "view_cart", shoppingCart?.shoppingCartData?.totalQty?.toString())
    }

    fun sendBeginCheckout(shoppingCart: ShoppingCartV4) {
        // toPlainString writes the total without exponent notation, so 1E+3 becomes "1000".
        tracker.sendEventParts(CATEGORY_CART, "begin_checkout", shoppingCart.shoppingCartData?.totalPayment?.toPlainString())
    }

    fun sendFbInitiatedCheckout(context: Context?, shoppingCart: ShoppingCartV4) {
        tracker.sendEventParts(CATEGORY_CART, "fb_mobile_initiated_checkout", shoppingCart.shoppingCartData?.totalQty?.toString())
    }

    companion object {
        private const val CATEGORY_CART = "ShoppingCart"
        /**
         * by lazy builds the instance on the first getInstance call and is synchronized by
         * default, so all callers share one object.
         */
        private val shared by lazy { TrackingManager() }

        @JvmStatic
        fun getInstance(): TrackingManager = shared
    }
}
