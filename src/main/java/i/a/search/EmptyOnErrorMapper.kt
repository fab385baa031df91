package i.a.search

import io.reactivex.functions.Function

object EmptyOnErrorMapper : Function<Throwable, Any> {

    /**
     * Any error maps to an empty keyword list, so the stream keeps going.
     */
    override fun apply(t: Throwable): Any = t.let {
            emptyList<String>()
        }

}
