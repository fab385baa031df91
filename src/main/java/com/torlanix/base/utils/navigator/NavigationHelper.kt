/*
 * Each method builds a route or an intent for its target and starts it from the given context or
 * activity.
 */
package com.torlanix.base.utils.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.route.NavigationRoutes
import app.prompt.CoroutineUtils
import com.torlanix.module.promotion.ui.v1.PromoteFreeGiftDetailActivity

/**
 * Opens the pages that the shopping cart links to: a sale page and the kinds of promotion page.
 */
object NavigationHelper {

    @JvmStatic
    fun navigateToSalePage(context: Context?, salePageId: Int) {
        CoroutineUtils.salePageRequest(salePageId).navigate(context)
    }

    @JvmStatic
    fun navigateToPromotionPage(activity: Activity?, promotionId: Int) {
        // The promotion route is always built with false as its second argument.
        NavigationRoutes.promotionRoute(promotionId, false).navigate(activity)
    }

    @JvmStatic
    fun navigateToPromotionDiscountPage(activity: Activity?, promotionId: Int, fromShoppingCart: Boolean) {
        // fromShoppingCart is passed on to the newer route unchanged.
        NavigationRoutes.newPromotionRoute(promotionId, fromShoppingCart).navigate(activity)
    }

    /** The free gift page of the gift sale page giftSalePageId (the same from the cart or not). */
    @JvmStatic
    fun navigateToPromotionGiftPage(activity: Activity?, giftSalePageId: Int, fromShoppingCart: Boolean) {
        // Without an activity, nothing is started.
        activity ?: return
        val intent = Intent(activity, PromoteFreeGiftDetailActivity::class.java)
            .putExtra(FREE_GIFT_SALE_PAGE_ID, giftSalePageId)
        activity.startActivity(intent)
    }

    /**
     * The extra's key; the started activity must look up the id under this exact string.
     */
    private const val FREE_GIFT_SALE_PAGE_ID =
        "com.torlanix.base.utils.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider.freeGiftSalePageId"
}
