package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the fragment part of a TelreMex, parsed by Fragments.invoke.
 */
class AndroidGetSalePageInitQueryTelreMexFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.TelreMex.Fragments> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.TelreMex.Fragments =
        Android_getSalePageInitQuery.TelreMex.Fragments.invoke(responseReader)
}
