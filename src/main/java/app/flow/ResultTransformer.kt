package app.flow

import i.d.a.h.e
import i.d.a.h.o
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Unwraps each response to its data, routing error cases to onError.
 */
internal class ResultTransformer<D>(
    private val onError: (List<e>) -> D = DefaultOnError
) : FlowableTransformer<o<D>, D> {
    override fun apply(upstream: Flowable<o<D>>): Publisher<D> {
        return upstream.map {
            // Falls back to onError when the response has errors or carries no data
            if (it.b() || it.b == null) onError(it.c.orEmpty()) else it.b!!
        }
    }

    /**
     * Returns Nothing, so by default any error response ends the stream with an exception.
     */
    private object DefaultOnError : (List<e>) -> Nothing {
        override fun invoke(errors: List<e>) = throw RuntimeException()
    }
}
