package app.ui.theme

import i.d.a.h.e
import i.d.a.h.o
import io.reactivex.Flowable

/**
 * Each GraphQL response of the stream as its errors (empty when it has none) and its data.
 */
fun <T> Flowable<o<T>>.toPythiaResponse(): Flowable<Pair<List<e>, T?>> =
    map { response -> (response.c ?: emptyList()) to response.b }

/**
 * Passes on the data of each response without errors; a response with errors goes to [handler]
 * with its errors and data instead, and nothing is emitted for it.
 */
fun <T> onApolloError(flowable: Flowable<Pair<List<e>, T?>>, handler: (List<e>, T?) -> Unit): Flowable<T> =
    flowable.flatMap { (errors, data) ->
        if (errors.isNotEmpty()) {
            handler(errors, data)
            Flowable.empty()
        } else {
            data?.let { Flowable.just(it) } ?: Flowable.empty()
        }
    }
