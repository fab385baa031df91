/*
 * Maps a ResponseReader to the paging query's Data through the Data companion's invoke, and its
 * body matches AndroidGetSalePagePagingQueryDataCompanionMapperInlinedInvokeClosure exactly.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AndroidGetSalePagePagingQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<Android_getSalePagePagingQuery.Data> {

    override fun map(responseReader: ResponseReader): Android_getSalePagePagingQuery.Data = Android_getSalePagePagingQuery.Data.invoke(responseReader)
}
