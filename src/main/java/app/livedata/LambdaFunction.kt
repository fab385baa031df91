/*
 * Adapts a Kotlin lambda to the androidx Function interface by forwarding apply to it.
 */
package app.livedata

import androidx.arch.core.util.Function

class LambdaFunction(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function(input)
    }
}
