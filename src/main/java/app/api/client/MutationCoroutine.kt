package app.api.client

import app.config.AppConfigFlags
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

import i.b.a.y.a

import i.d.a.h.k
import i.d.a.h.o

import y0.a.u

/**
 * The flag is read on every call, so changing it affects the next mutation without re-creating any
 * client.
 */
suspend fun mutationCoroutine(mutationCall: k<*, *, *>): o<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        (a.w0(
            ApiClientCoroutines.bffPersistedQueryClient.a(mutationCall)
        ) as u<*>).j0() as o<*>
    } else {
        (a.w0(
            ApiClientCoroutines.bffClient.a(mutationCall)
        ) as u<*>).j0() as o<*>
    }
}

/** The same mutation, answered as the served Apollo Response (its data typed). */
suspend fun <T> MutationCoroutine(mutation: k<*, T, *>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .a(mutation).awaitResponse()

/** A mutation written against the served Apollo classes, sent through the same clients. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> MutationCoroutine(mutation: Mutation<D, T, V>): Response<T>? =
    (if (AppConfigFlags.config.isPersistedQueryEnabled) ApiClientCoroutines.bffPersistedQueryClient else ApiClientCoroutines.bffClient)
        .real.mutate(mutation).awaitResponse()
