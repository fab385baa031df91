/*
 * Gives the query a ResponseFieldMapper for its whole response, parsing Data with the same
 * Data.invoke call as the Data companion mapper.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.Data =
        Android_getSalePageInitQuery.Data.invoke(responseReader)
}
