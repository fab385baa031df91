/*
 * Sends a Firebase Analytics purchase event for a completed order. The FirebaseAnalytics handle is
 * built lazily through FirebaseInstanceProvider on first use, so the logged-in user id is applied
 * once, at that moment. logPurchase copies order-level values into a Bundle and collapses cart
 * lines from all groups into unique sale page and SKU pairs. It then turns each pair into an item
 * Bundle and logs all of them in one event.
 */
package app.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

import java.util.LinkedHashMap

class FirebaseTracker {

    /**
     * Renames the JVM getter so it does not clash with the explicit getFirebaseAnalytics function
     * below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("firebaseAnalyticsValue")
    val firebaseAnalytics: FirebaseAnalytics
        by lazy(FirebaseInstanceProvider)

    fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics


    fun logPurchase(
        shoppingCartV4: ShoppingCartV4,
        currencyCode: String?,
        totalCost: Double?,
        orderId: String?,
        tax: Double?,
        shippingCost: Double?,
        coupon: String?
    ) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        // A null total or shipping cost is left out of the bundle rather than stored.
        totalCost?.let { params.putDouble(FirebaseAnalytics.Param.VALUE, it) }
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)

        shippingCost?.let { params.putDouble(FirebaseAnalytics.Param.SHIPPING, it) }

        params.putString(FirebaseAnalytics.Param.COUPON, coupon)

        params.putString(
            "payment_type",
            shoppingCartV4.shoppingCartData?.selectedCheckoutPayTypeGroup?.displayName
        )
        params.putString(
            "shipping_type",
            shoppingCartV4.shoppingCartData?.selectedCheckoutShippingTypeGroup?.name
        )

        // This map keeps insertion order and is keyed by sale page id plus SKU id. The first line
        // seen for a pair wins, so if two groups both hold page 5 with SKU 9, only the first
        // line's qty and averagePayment are reported.
        val saleProductMap =
            LinkedHashMap<Pair<Int, Int>, TelreMex>()

        shoppingCartV4
            .shoppingCartData
            ?.salePageGroupList
            ?.forEach { saleItemGroup ->
                saleItemGroup.telreMex.forEach { saleItem ->
                    if (!saleProductMap.containsKey(
                            Pair(
                                saleItem.salePageId,
                                saleItem.saleProductSKUId
                            )
                        )
                    ) {
                        saleProductMap[Pair(
                            saleItem.salePageId,
                            saleItem.saleProductSKUId
                        )] = saleItem
                    }
                }
            }

        val items = Array(
            size = saleProductMap.size
        ) { idx ->
            val saleItem: TelreMex = saleProductMap.values.toList().get(idx)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, saleItem.salePageId.toInt().toString())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, saleItem.title)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, saleItem.qty.toLong())
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, saleItem.averagePayment.toDouble())
            bundle.putString(
                "part_number",
                saleItem.saleProductSkuOuterId
            )

            return@Array bundle
        }

        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }
}
