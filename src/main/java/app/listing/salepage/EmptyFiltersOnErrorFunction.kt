/*
 * Ignores the error and returns empty pay-type and shipping-type lists. This is the same shape
 * SearchFiltersMapper returns when the response has no data.
 */
package app.listing.salepage

import app.search.filter.PayAndShippingType
import io.reactivex.functions.Function

object EmptyFiltersOnErrorFunction : Function<Throwable, PayAndShippingType> {
    override fun apply(t: Throwable): PayAndShippingType {
        return PayAndShippingType(
            listOf(),
            listOf()
        )
    }
}
