/*
 * Wraps nununi query data in SalePageNununiData for an RxJava mapping step.
 */
package app.salepage

import com.torlanix.data.model.salepage.SalePageNununiData
import com.torlanix.graphql.api.Android_nununiDataQuery

import io.reactivex.functions.Function

internal object NununiDataMapper : Function<Android_nununiDataQuery.Data, SalePageNununiData> {

    override fun apply(data: Android_nununiDataQuery.Data): SalePageNununiData {
        // A missing nununiInfo becomes an empty placeholder with no items and an untitled product
        // info, so the wrapper never receives null.
        val temp = data.nununiInfo ?: Android_nununiDataQuery.NununiInfo(
            items = listOf(),
            productInfo = Android_nununiDataQuery.ProductInfo(items = listOf(), title = null)
        )

        return SalePageNununiData(temp)
    }
}
