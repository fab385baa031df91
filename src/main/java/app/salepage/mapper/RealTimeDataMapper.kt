/*
 * Converts the realtime query's current, minimum and maximum prices and its two suggest prices
 * into BigDecimal through valueOf, so 99.5 becomes exactly 99.5. The status code is copied
 * unchanged.
 */
package app.salepage.mapper

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import remote.api.model.salepage.response.SalePageRealTimeResponse
import java.math.BigDecimal

/** The realtime query's prices and status as a realtime response; a missing price stays null. */
fun RealTimeDataMapper(realTimeData: Android_salePage_realtime_infoQuery.RealTimeData): SalePageRealTimeResponse =
    SalePageRealTimeResponse().apply {
        price = realTimeData.price?.let { BigDecimal.valueOf(it) }
        minPrice = realTimeData.minPrice?.let { BigDecimal.valueOf(it) }
        maxPrice = realTimeData.maxPrice?.let { BigDecimal.valueOf(it) }
        minSuggestPrice = realTimeData.minSuggestPrice?.let { BigDecimal.valueOf(it) }
        maxSuggestPrice = realTimeData.maxSuggestPrice?.let { BigDecimal.valueOf(it) }
        statusDef = realTimeData.statusDef
    }
