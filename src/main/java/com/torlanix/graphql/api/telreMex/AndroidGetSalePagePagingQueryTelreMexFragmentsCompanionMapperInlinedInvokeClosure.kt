/*
 * Adapts the TelreMex.Fragments companion's invoke to ResponseFieldMapper so the fragments nested
 * in a TelreMex object can be read through a mapper, and it keeps no state of its own.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePagePagingQueryTelreMexFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getSalePagePagingQuery.TelreMex.Fragments> {

    override fun map(responseReader: ResponseReader): Android_getSalePagePagingQuery.TelreMex.Fragments = Android_getSalePagePagingQuery.TelreMex.Fragments.invoke(responseReader)
}
