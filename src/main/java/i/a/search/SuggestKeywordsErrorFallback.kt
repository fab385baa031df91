package i.a.search

import io.reactivex.functions.Function

/**
 * Replaces any error with an empty suggestion list, discarding the throwable.
 */
object SuggestKeywordsErrorFallback : Function<Throwable, List<String?>> {
    override fun apply(throwable: Throwable): List<String?> {
        return emptyList()
    }
}
