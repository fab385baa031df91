/*
 * Implements ResponseFieldMapper for TelreMex and holds no state of its own, so any instance maps
 * a given reader exactly as any other instance would.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for TelreMex, delegating the whole object to TelreMex.invoke.
 */
class AndroidGetSalePageInitQueryTelreMexCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.TelreMex> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.TelreMex =
        Android_getSalePageInitQuery.TelreMex.invoke(responseReader)
}
