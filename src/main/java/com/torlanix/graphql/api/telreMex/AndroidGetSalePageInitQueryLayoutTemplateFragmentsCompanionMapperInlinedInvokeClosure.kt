/*
 * Adapts the parser for LayoutTemplate's Fragments holder to Apollo's ResponseFieldMapper, so the
 * fragment part of a template is read through a mapper object.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryLayoutTemplateFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.LayoutTemplate.Fragments> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.LayoutTemplate.Fragments =
        Android_getSalePageInitQuery.LayoutTemplate.Fragments.invoke(responseReader)
}
