/*
 * Adapts the LayoutTemplate companion parser to Apollo's ResponseFieldMapper interface, so a
 * LayoutTemplate can be read wherever a mapper object is required.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryLayoutTemplateCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.LayoutTemplate> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.LayoutTemplate =
        Android_getSalePageInitQuery.LayoutTemplate.invoke(responseReader)
}
