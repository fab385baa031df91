/*
 * Turns a Flowable of Apollo Responses into a Flowable of bare data for use with compose. A
 * response with errors or without data is handed to onError, and its return value is emitted in
 * place of data.
 */
package app.flow

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

internal class ResultTransformer<D>(
    private val onError: (List<Error>) -> D = DefaultOnError
) : FlowableTransformer<Response<D>, D> {
    /**
     * A null errors list reaches onError as an empty list.
     */
    override fun apply(upstream: Flowable<Response<D>>): Publisher<D> {
        return upstream.map {
            // Falls back to onError when the response has errors or carries no data
            if (it.hasErrors() || it.data == null) onError(it.errors.orEmpty()) else it.data!!
        }
    }

    /**
     * Throws from inside map, which RxJava turns into an error signal that ends the stream.
     */
    private object DefaultOnError : (List<Error>) -> Nothing {
        override fun invoke(errors: List<Error>) = throw RuntimeException()
    }
}
