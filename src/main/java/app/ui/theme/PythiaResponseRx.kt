/*
 * Splits Apollo responses into an error list and data, then filters the stream so that only
 * error-free data flows on and errors go to a callback.
 */
package app.ui.theme

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable

/**
 * Each GraphQL response of the stream as its errors (empty when it has none) and its data.
 */
fun <T> Flowable<Response<T>>.toErrorsAndData(): Flowable<Pair<List<Error>, T?>> =
    map { response -> (response.errors ?: emptyList()) to response.data }

/**
 * Passes on the data of each response without errors; a response with errors goes to [handler]
 * with its errors and data instead, and nothing is emitted for it.
 */
fun <T> onApolloError(flowable: Flowable<Pair<List<Error>, T?>>, handler: (List<Error>, T?) -> Unit): Flowable<T> =
    flowable.flatMap { (errors, data) ->
        if (errors.isNotEmpty()) {
            // The handler runs inside flatMap, on whatever thread emits the response.
            handler(errors, data)
            Flowable.empty()
        } else {
            // A response with no errors and null data is dropped silently.
            data?.let { Flowable.just(it) } ?: Flowable.empty()
        }
    }
