/*
 * Extends both Reloadable and ShoppingCartCheckoutFragment so that one listener serves both kinds
 * of caller.
 */
package app.web

import app.core.common.base.ShoppingCartCheckoutFragment
import app.core.web.Reloadable

/**
 * What the host activity and the page bridge may ask of the screen that shows the WebView: load
 * the page again, and handle Back first.
 */
interface BridgeListener : Reloadable, ShoppingCartCheckoutFragment {

    /**
     * Loads the current page again.
     */
    fun refresh()

    /**
     * Reloadable callers end up in refresh, so implementers write the reload once.
     */
    override fun reload() = refresh()
}
