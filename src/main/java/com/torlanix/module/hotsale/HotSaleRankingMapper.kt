/*
 * Converts a GraphQL ranking response into HotSaleRankingItem objects, dropping null entries and
 * returning an empty list when the data or its list is missing.
 */
package com.torlanix.module.hotsale

import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery

import app.ranking.model.HotSaleRankingItem

import com.apollographql.apollo.api.Response

import io.reactivex.functions.Function

internal object HotSaleRankingMapper : Function<Response<HotSaleRankingListQuery.Data>, List<HotSaleRankingItem>> {
    override fun apply(response: Response<HotSaleRankingListQuery.Data>): List<HotSaleRankingItem> {
        return response.data?.hotSaleRankingList?.filterNotNull()?.map { HotSaleRankingItem(it) } ?: emptyList()
    }
}
