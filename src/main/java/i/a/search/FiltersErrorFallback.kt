/*
 * Replaces any error with a fresh default CategoryFilter, ignoring the throwable entirely.
 */
package i.a.search

import app.search.filter.CategoryFilter
import io.reactivex.functions.Function

object FiltersErrorFallback : Function<Throwable, CategoryFilter> {
    override fun apply(throwable: Throwable): CategoryFilter {
        return CategoryFilter()
    }
}
