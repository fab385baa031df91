/*
 * Turns back-in-stock query data into the subscribed SKU list for an RxJava chain.
 */
package app.salepage

import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery

import io.reactivex.functions.Function

internal object BackInStockSkuListMapper :
    Function<Android_getBackInStockQuery.Data, List<Android_getBackInStockQuery.SkuList>> {

    override fun apply(data: Android_getBackInStockQuery.Data): List<Android_getBackInStockQuery.SkuList> {
        // Null entries are dropped, and a missing level anywhere in the path yields an empty list.
        return data.backInStock?.subscribedSku?.skuList?.filterNotNull() ?: emptyList()
    }
}
