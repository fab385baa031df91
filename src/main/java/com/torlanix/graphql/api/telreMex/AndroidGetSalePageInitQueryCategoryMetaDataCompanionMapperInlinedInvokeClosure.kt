/*
 * Adapts the CategoryMetaData companion parser to Apollo's ResponseFieldMapper interface, so
 * CategoryMetaData can be read wherever a mapper object is required.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryCategoryMetaDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.CategoryMetaData> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.CategoryMetaData =
        Android_getSalePageInitQuery.CategoryMetaData.invoke(responseReader)
}
