/*
 * Sends a GraphQL mutation through one of two BffClient instances, chosen by
 * AppConfigFlags.config.isPersistedQueryEnabled. The flag is read on every call, so changing it
 * affects the next mutation. The untyped function awaits the call as a Deferred. The typed one
 * awaits through awaitResponse and declares a nullable result. Both need initApiClientCoroutines
 * to have run first.
 */
package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

import com.apollographql.apollo.coroutines.toDeferred

suspend fun mutationCoroutine(mutationCall: Mutation<*, *, *>): Response<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        ApiClientCoroutines.bffPersistedQueryClient.mutate(mutationCall).toDeferred().await()
    } else {
        ApiClientCoroutines.bffClient.mutate(mutationCall).toDeferred().await()
    }
}

/** The same mutation, answered as Apollo's Response (its data typed). */
suspend fun <D : Operation.Data, T, V : Operation.Variables> MutationCoroutine(mutation: Mutation<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .mutate(mutation).awaitResponse()
