/*
 * Function object that reads a ShopCategory from a ResponseReader by delegating to the
 * ShopCategory companion's invoke, and it holds no state.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePagePagingQueryDataCompanionInvokeShopCategoryClosure1x1 : (ResponseReader) -> Android_getSalePagePagingQuery.ShopCategory {
    override fun invoke(reader: ResponseReader): Android_getSalePagePagingQuery.ShopCategory = Android_getSalePagePagingQuery.ShopCategory.invoke(reader)
}
