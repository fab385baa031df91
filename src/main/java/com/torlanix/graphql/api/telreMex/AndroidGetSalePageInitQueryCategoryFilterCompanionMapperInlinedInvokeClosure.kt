/*
 * Adapts the CategoryFilter companion parser to Apollo's ResponseFieldMapper interface, so a
 * CategoryFilter can be read wherever a mapper object is required.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryCategoryFilterCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.CategoryFilter> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.CategoryFilter =
        Android_getSalePageInitQuery.CategoryFilter.invoke(responseReader)
}
