/*
 * Wraps the ShopCategory companion's invoke as a ResponseFieldMapper, the mapper counterpart of
 * the ShopCategory function object, reading one category from the reader handed in.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePagePagingQueryShopCategoryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getSalePagePagingQuery.ShopCategory> {

    override fun map(responseReader: ResponseReader): Android_getSalePagePagingQuery.ShopCategory = Android_getSalePagePagingQuery.ShopCategory.invoke(responseReader)
}
