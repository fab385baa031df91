/*
 * Checks a back-in-stock query response and throws the repository-built exception only when the
 * subscribed SKU list is missing, even if errors were reported.
 */
package app.salepage

import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery

internal class BackInStockErrorHandler(
    private val mapper: SalePageRepository
) : Function2<List<ApiError>, Android_getBackInStockQuery.Data?, Unit> {

    override fun invoke(errors: List<ApiError>, data: Android_getBackInStockQuery.Data?) {
        if (data?.backInStock?.subscribedSku?.skuList == null) {
            throw SalePageRepository.toException(mapper, errors)
        }
    }
}
