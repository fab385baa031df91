/*
 * Maps any error to an empty keyword list, discarding the throwable.
 */
package i.a.search

import io.reactivex.functions.Function

object EmptyOnErrorMapper : Function<Throwable, List<String>> {

    override fun apply(t: Throwable): List<String> = t.let {
            emptyList<String>()
        }

}
