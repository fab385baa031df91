/*
 * Passes the real-time sale page query data through unchanged, under a return type that is
 * declared nullable.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import io.reactivex.functions.Function

object SalePageRealtimeInfoMapper : Function<Android_salePage_realtime_infoQuery.Data, Android_salePage_realtime_infoQuery.Data> {
    override fun apply(data: Android_salePage_realtime_infoQuery.Data): Android_salePage_realtime_infoQuery.Data? = data
}
