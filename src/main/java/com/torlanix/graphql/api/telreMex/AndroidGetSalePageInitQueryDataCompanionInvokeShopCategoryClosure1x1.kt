/*
 * Exposes ShopCategory.invoke as a stateless singleton Function1, so the same parser can be passed
 * in as a nested-object reader.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryDataCompanionInvokeShopCategoryClosure1x1 :
    Function1<ResponseReader, Android_getSalePageInitQuery.ShopCategory> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.ShopCategory =
        Android_getSalePageInitQuery.ShopCategory.invoke(reader)
}
