/*
 * Adapts the query's Data companion parser to Apollo's ResponseFieldMapper, so the top-level
 * response Data can be read through a mapper object.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePageInitQueryDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<Android_getSalePageInitQuery.Data> {
    override fun map(responseReader: ResponseReader): Android_getSalePageInitQuery.Data =
        Android_getSalePageInitQuery.Data.invoke(responseReader)
}
