package app.flow

import i.d.a.h.e
import io.reactivex.functions.Function

/**
 * R is never used in the mapping.
 */
internal class TapMapper<T, R : Any?>(
    private val action: ((List<e>, T?) -> Unit)? = null
) : Function<DataResult<T>, T> {
    override fun apply(result: DataResult<T>): T {
        if (result.errors.isNotEmpty() || result.data == null) {
            (action ?: throw RuntimeException()).invoke(result.errors, result.data)
        }
        return result.data!!
    }
}
