/*
 * Maps an Apollo GraphQL response for the app enable status query to a ShopStatus, as an RxJava
 * Function step; a null anywhere along the data path gives IsEnable false.
 */
package app

import com.apollographql.apollo.api.Response
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppEnableStatusQuery
import io.reactivex.functions.Function

object AppEnableStatusMapper : Function<Response<*>, ShopStatus> {
    override fun apply(graphResponse: Response<*>): ShopStatus {
        val shopStatus = ShopStatus()
        val response = graphResponse.data as AppEnableStatusQuery.Data?
        val isEnable = response
            ?.appState
            ?.appEnableStatus
            ?.isEnable
        shopStatus.IsEnable = isEnable ?: false
        return shopStatus
    }
}
