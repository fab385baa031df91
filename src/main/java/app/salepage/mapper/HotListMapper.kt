/*
 * Copies each non-null hot list item into a new SalePageShort.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.math.BigDecimal

/** The extra query's hot list as short sale pages, in list order; null items are dropped. */
fun HotListMapper(hotList: List<Android_salePage_extraQuery.HotList?>): List<SalePageShort> =
    hotList.filterNotNull().map { item ->
        SalePageShort().apply {
            // A missing id becomes 0 and a missing sold-out flag becomes false. A missing price
            // leaves that SalePageShort field untouched rather than setting it.
            SalePageId = item.salePageId ?: 0
            Title = item.title
            item.price?.let { Price = BigDecimal.valueOf(it) }
            item.suggestPrice?.let { SuggestPrice = BigDecimal.valueOf(it) }
            PicUrl = item.picUrl
            IsSoldOut = item.isSoldOut ?: false
        }
    }
