/*
 * Static entry points for Java callers that open a sale page by id through CoroutineUtils.
 */
package app.core.router

import android.content.Context
import app.prompt.CoroutineUtils

/**
 * Opens sale pages from the promotion screens.
 */
object Navigator {
    /** The sale page, opened over the shopping cart (for a promotion opened from the cart). */
    @JvmStatic
    fun openShoppingCartSalePage(context: Context?, salePageId: Int) {
        // A null context means nothing opens and no error is raised.
        context ?: return
        CoroutineUtils.openSalePageInCart(context, salePageId)
    }

    @JvmStatic
    fun openSalePage(context: Context?, salePageId: Int) {
        context ?: return
        CoroutineUtils.openNormalSalePage(context, salePageId)
    }
}
