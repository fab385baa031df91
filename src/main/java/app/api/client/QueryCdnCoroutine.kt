package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response

import com.apollographql.apollo.coroutines.toDeferred

/**
 * The flag is read on every call. Both branches use the CDN pair of clients, never the plain
 * bffClient pair.
 */
suspend fun queryCdnCoroutine(queryCdnCall: Query<*, *, *>): Response<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query CDN client when enabled, plain CDN client otherwise
    return if (boolean) {
        ApiClientCoroutines.bffPersistedQueryCdnClient.query(queryCdnCall).toDeferred().await()
    } else {
        ApiClientCoroutines.bffCdnClient.query(queryCdnCall).toDeferred().await()
    }
}

/** The same query, answered as Apollo's Response (its data typed). */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCdnCoroutine(query: Query<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryCdnClient else ApiClientCoroutines.bffCdnClient)
        .query(query).awaitResponse()
