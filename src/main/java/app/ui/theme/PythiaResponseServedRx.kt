/*
 * Unwraps each Apollo response's data and fails the stream on the first response that has errors
 * or no data.
 */
package app.ui.theme

import com.apollographql.apollo.api.Response
import io.reactivex.Flowable

/**
 * The data of each served GraphQL response of the stream; a response with errors (or without
 * data) ends the stream with an error naming the first GraphQL error.
 */
@JvmName("toPythiaResponseServed")
fun <T : Any> Flowable<Response<T>>.toPythiaResponse(): Flowable<T> =
    flatMap { response ->
        val data = response.data
        if (response.hasErrors() || data == null) {
            // An error ends the stream, so later responses are never seen; the message is "no
            // data" when there is no GraphQL error to name.
            Flowable.error(IllegalStateException(response.errors?.firstOrNull()?.message ?: "no data"))
        } else {
            Flowable.just(data)
        }
    }
