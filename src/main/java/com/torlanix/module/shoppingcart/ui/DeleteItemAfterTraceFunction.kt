/*
 * An RxJava Function of the kind flatMap takes. It ignores what the favourite step emitted and
 * returns the cart deletion of the item that the constructor's shop, sale page, SKU, group
 * sequence and optional type values identify. Each upstream emission starts one deletion.
 */
package com.torlanix.module.shoppingcart.ui

import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Second step of moving an item to the favourites: once the favourite was added, the item is
 * removed from the cart.
 */
class DeleteItemAfterTraceFunction(
    private val fragment: AbsShoppingCartDataFragment,
    private val shopId: Int,
    private val salePageId: Int,
    private val skuId: Int,
    private val salePageGroupSeq: Int,
    private val optionalTypeDef: String,
    private val optionalTypeId: Int
) : Function<Any, Publisher<out Any>> {

    override fun apply(traceResult: Any): Publisher<out Any> {
        return TorlaNixApiClient.deleteShoppingCartItem(
            shopId, salePageId, skuId, salePageGroupSeq, optionalTypeDef, optionalTypeId
        )
    }
}
