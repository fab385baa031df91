package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response

import i.b.a.y.a

import i.d.a.h.n
import i.d.a.h.o

import y0.a.u

/**
 * The flag is read on every call. Both branches use the CDN pair of clients, never the plain
 * bffClient pair.
 */
suspend fun queryCdnCoroutine(queryCdnCall: n<*, *, *>): o<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query CDN client when enabled, plain CDN client otherwise
    return if (boolean) {
        (a.w0(
            ApiClientCoroutines.bffPersistedQueryCdnClient.b(queryCdnCall)
        ) as u<*>).j0() as o<*>
    } else {
        (a.w0(
            ApiClientCoroutines.bffCdnClient.b(queryCdnCall)
        ) as u<*>).j0() as o<*>
    }
}

/** The same query, answered as the served Apollo Response (its data typed). */
suspend fun <T> QueryCdnCoroutine(query: n<*, T, *>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryCdnClient else ApiClientCoroutines.bffCdnClient)
        .b(query).awaitResponse()

/** A query written against the served Apollo classes, sent through the same clients. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCdnCoroutine(query: Query<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryCdnClient else ApiClientCoroutines.bffCdnClient)
        .b(query).awaitResponse()
