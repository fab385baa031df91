/*
 * Exposes TelreMex.invoke as a stateless singleton Function1 taking a ResponseReader, so callers
 * can pass it as the parser for a nested object.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Object reader for ShopCategory's nested TelreMex field.
 */
object AndroidGetSalePageInitQueryShopCategoryCompanionInvokeTelreMexClosure1x1 :
    Function1<ResponseReader, Android_getSalePageInitQuery.TelreMex> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.TelreMex =
        Android_getSalePageInitQuery.TelreMex.invoke(reader)
}
