package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePageQuery
import i.d.a.h.e

/**
 * Fails the main sale page query when the response or its salePage is missing.
 */
class SalePageValidator(private val repository: SalePageRepository) : Function2<List<e>, Android_salePageQuery.Data?, Unit> {
    override fun invoke(p1: List<e>, p2: Android_salePageQuery.Data?) {
        if (p2 == null || p2.salePage == null) {
            // toException reads the first error, so an empty p1 throws instead.
            throw SalePageRepository.toException(repository, p1)
        }
    }

}
