package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object used to read the nested telreMex object inside a shop category.
 */
object AndroidGetSalePagePagingQueryShopCategoryCompanionInvokeTelreMexClosure1x1 : (ResponseReader) -> Android_getSalePagePagingQuery.TelreMex {
    override fun invoke(reader: ResponseReader): Android_getSalePagePagingQuery.TelreMex = Android_getSalePagePagingQuery.TelreMex.invoke(reader)
}
