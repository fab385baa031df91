/*
 * RxJava function unwrapping a DataResult to its data, giving any errors or null data to the
 * optional action first.
 */
package app.flow

import com.apollographql.apollo.api.Error
import io.reactivex.functions.Function

internal class TapMapper<T, R : Any?>(
    private val action: ((List<Error>, T?) -> Unit)? = null
) : Function<DataResult<T>, T> {
    override fun apply(result: DataResult<T>): T {
        if (result.errors.isNotEmpty() || result.data == null) {
            (action ?: throw RuntimeException()).invoke(result.errors, result.data)
        }
        // Null data throws NullPointerException here even after action has run.
        return result.data!!
    }
}
