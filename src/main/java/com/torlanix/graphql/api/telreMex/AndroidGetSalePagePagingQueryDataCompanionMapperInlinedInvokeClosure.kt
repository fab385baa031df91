/*
 * Adapts the Data companion's invoke to ResponseFieldMapper so the paging query's Data can be
 * supplied as a mapper, and map only delegates.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePagePagingQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getSalePagePagingQuery.Data> {

    override fun map(responseReader: ResponseReader): Android_getSalePagePagingQuery.Data = Android_getSalePagePagingQuery.Data.invoke(responseReader)
}
