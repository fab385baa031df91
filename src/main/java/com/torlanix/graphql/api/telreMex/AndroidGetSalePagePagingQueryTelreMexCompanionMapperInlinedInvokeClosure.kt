package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the TelreMex companion's invoke to ResponseFieldMapper so it can be passed as a
 * mapper.
 */
class AndroidGetSalePagePagingQueryTelreMexCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getSalePagePagingQuery.TelreMex> {

    override fun map(responseReader: ResponseReader): Android_getSalePagePagingQuery.TelreMex = Android_getSalePagePagingQuery.TelreMex.invoke(responseReader)
}
