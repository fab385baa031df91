/*
 * RxJava mapping function doing the same Response-to-DataResult wrapping, with null errors
 * replaced by an empty list.
 */
package app.flow

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

internal object ResultMapper : Function<Response<Any?>, DataResult<Any?>> {
    override fun apply(response: Response<Any?>): DataResult<Any?> {
        return DataResult(response.data, response.errors ?: emptyList())
    }
}
