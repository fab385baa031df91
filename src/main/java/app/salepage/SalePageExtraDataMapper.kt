/*
 * Passes the extra sale page query data through unchanged, under a return type that is declared
 * nullable.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import io.reactivex.functions.Function

object SalePageExtraDataMapper : Function<Android_salePage_extraQuery.Data, Android_salePage_extraQuery.Data> {
    override fun apply(data: Android_salePage_extraQuery.Data): Android_salePage_extraQuery.Data? = data
}
