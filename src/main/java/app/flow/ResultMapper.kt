package app.flow

import i.d.a.h.o
import io.reactivex.functions.Function

internal object ResultMapper : Function<o<Any?>, DataResult<Any?>> {
    override fun apply(response: o<Any?>): DataResult<Any?> {
        // Same mapping as ResultFlow, for RxJava streams.
        return DataResult(response.b, response.c ?: emptyList())
    }
}
