package app.api.client

import app.config.AppConfigFlags

import i.b.a.y.a

import i.d.a.h.k
import i.d.a.h.o

import y0.a.u

/**
 * The flag is read on every call, so changing it affects the next mutation without re-creating any
 * client.
 */
suspend fun mutationCoroutine(mutationCall: k): o<*> {
    val boolean = AppConfigFlags.config.isPersistedQueryEnabled
    // Persisted-query client when enabled, plain client otherwise
    return if (boolean) {
        (a.w0(
            ApiClientCoroutines.bffPersistedQueryClient.a(mutationCall)
        ) as u).j0() as o<*>
    } else {
        (a.w0(
            ApiClientCoroutines.bffClient.a(mutationCall)
        ) as u).j0() as o<*>
    }
}
