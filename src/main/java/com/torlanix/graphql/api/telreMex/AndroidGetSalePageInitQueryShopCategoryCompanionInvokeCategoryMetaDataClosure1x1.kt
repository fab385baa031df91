/*
 * Exposes CategoryMetaData.invoke as a stateless singleton Function1, so a ShopCategory's metadata
 * object can be parsed by a passed-in reader function.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryShopCategoryCompanionInvokeCategoryMetaDataClosure1x1 :
    Function1<ResponseReader, Android_getSalePageInitQuery.CategoryMetaData> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.CategoryMetaData =
        Android_getSalePageInitQuery.CategoryMetaData.invoke(reader)
}
