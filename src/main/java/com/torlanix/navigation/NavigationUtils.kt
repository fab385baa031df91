package com.torlanix.navigation

import android.content.Context
import android.os.Bundle
import com.torlanix.shop.s039996.R
import app.navigation.route.NavigationRoutes
import app.prompt.CoroutineUtils
import app.router.ActionRouter

/**
 * Navigation from the cart pages.
 */
object NavigationUtils {

    /** The product page of a sale page in the cart. */
    @JvmStatic
    fun createSalePageRoute(salePageId: Int, code: String?, salePageKindDef: String?): ActionRouter =
        CoroutineUtils.productPageRequest(salePageId, code, salePageKindDef)

    /** The login page; after logging in the shopper comes back to the cart. */
    @JvmStatic
    fun navigateToLogin(context: Context?) {
        context ?: return
        val scheme = context.getString(R.string.scheme_shoppingcart)
        NavigationRoutes.loginRouteFor(null, scheme, Bundle()).navigate(context)
    }
}
