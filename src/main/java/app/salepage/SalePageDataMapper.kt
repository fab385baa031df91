/*
 * An identity step for the sale page query: it returns the data it receives unchanged, so it can
 * sit in a map call.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePageQuery
import io.reactivex.functions.Function

object SalePageDataMapper : Function<Android_salePageQuery.Data, Android_salePageQuery.Data> {
    override fun apply(data: Android_salePageQuery.Data): Android_salePageQuery.Data = data
}
