/*
 * Adapts the ProductCardAttribute companion parser to Apollo's ResponseFieldMapper interface, so a
 * ProductCardAttribute can be read wherever a mapper object is required.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryProductCardAttributeCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.ProductCardAttribute> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.ProductCardAttribute =
        Android_getSalePageInitQuery.ProductCardAttribute.invoke(responseReader)
}
