package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for ShopCategory with no logic of its own beyond ShopCategory.invoke.
 */
class AndroidGetSalePageInitQueryShopCategoryCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.ShopCategory> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.ShopCategory =
        Android_getSalePageInitQuery.ShopCategory.invoke(responseReader)
}
