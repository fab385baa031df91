package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response

import i.b.a.y.a


import y0.a.u

/**
 * The flag is read on every call, so changing it affects the next query without re-creating any
 * client.
 */
suspend fun queryCoroutine(queryCall: Query<*, *, *>): Response<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        (a.w0(
            ApiClientCoroutines.bffPersistedQueryClient.query(queryCall)
        ) as u<*>).j0() as Response<*>
    } else {
        (a.w0(
            ApiClientCoroutines.bffClient.query(queryCall)
        ) as u<*>).j0() as Response<*>
    }
}

/** The same query, answered as Apollo's Response (its data typed). */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCoroutine(query: Query<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .query(query).awaitResponse()
