/*
 * Exposes ProductCardAttribute.invoke as a stateless singleton Function1, so a ShopCategory's
 * product card attribute object can be parsed by a passed-in function.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryShopCategoryCompanionInvokeProductCardAttributeClosure1x1 :
    Function1<ResponseReader, Android_getSalePageInitQuery.ProductCardAttribute> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.ProductCardAttribute =
        Android_getSalePageInitQuery.ProductCardAttribute.invoke(reader)
}
