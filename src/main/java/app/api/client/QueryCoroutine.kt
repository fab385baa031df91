/*
 * Runs a GraphQL query through either the persisted-query or the plain BffClient, depending on
 * AppConfigFlags.config.isPersistedQueryEnabled, which is checked on each call. queryCoroutine
 * accepts any query and returns an untyped Response from the awaited Deferred. QueryCoroutine
 * keeps the data type and returns a nullable Response<T>.
 */
package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response

import com.apollographql.apollo.coroutines.toDeferred

suspend fun queryCoroutine(queryCall: Query<*, *, *>): Response<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        ApiClientCoroutines.bffPersistedQueryClient.query(queryCall).toDeferred().await()
    } else {
        ApiClientCoroutines.bffClient.query(queryCall).toDeferred().await()
    }
}

/** The same query, answered as Apollo's Response (its data typed). */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCoroutine(query: Query<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .query(query).awaitResponse()
