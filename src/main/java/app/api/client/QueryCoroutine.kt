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
 * The flag is read on every call, so changing it affects the next query without re-creating any
 * client.
 */
suspend fun queryCoroutine(queryCall: n<*, *, *>): o<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        (a.w0(
            ApiClientCoroutines.bffPersistedQueryClient.b(queryCall)
        ) as u<*>).j0() as o<*>
    } else {
        (a.w0(
            ApiClientCoroutines.bffClient.b(queryCall)
        ) as u<*>).j0() as o<*>
    }
}

/** The same query, answered as the served Apollo Response (its data typed). */
suspend fun <T> QueryCoroutine(query: n<*, T, *>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .b(query).awaitResponse()

/** A query written against the served Apollo classes, sent through the same clients. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCoroutine(query: Query<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .b(query).awaitResponse()
