/*
 * Wraps the two back-in-stock GraphQL calls as cold flows that run on the IO dispatcher and emit
 * one value each time they are collected. Both calls send the configured shop id and the stored
 * member code, and a missing code is sent as an empty string.
 */
package app.backinstock.viewmodel

import app.MemberPrefs
import app.api.client.MutationCoroutine
import app.api.client.QueryCoroutine
import app.config.AppConfig
import com.torlanix.graphql.api.backinstock.Android_backInStockListCancelMutation
import com.torlanix.graphql.api.backinstock.Android_backInStockListQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BackInStockHelper() {
    val manager = MemberPrefs()

    /**
     * The member's back-in-stock subscriptions (null data when the server sends none).
     */
    fun loadBackInStockList(): Flow<Android_backInStockListQuery.Data?> = flow {
        // A null result from QueryCoroutine and a result with null data both reach the collector
        // as a single null emission.
        emit(QueryCoroutine(Android_backInStockListQuery(AppConfig.shopId, manager.memberCode.orEmpty()))?.data)
    }.flowOn(Dispatchers.IO)

    /**
     * Cancels one subscription; fails the flow when the server sends no data.
     */
    fun cancelBackInStockSubscribe(salePageId: String, skuId: String): Flow<Android_backInStockListCancelMutation.Data> = flow {
        val mutation = Android_backInStockListCancelMutation(AppConfig.shopId, salePageId, skuId, manager.memberCode.orEmpty())
        // checkNotNull throws IllegalStateException, which the collector receives as the flow's
        // error.
        emit(checkNotNull(MutationCoroutine(mutation)?.data))
    }.flowOn(Dispatchers.IO)
}
