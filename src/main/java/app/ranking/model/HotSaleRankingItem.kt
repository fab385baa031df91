/*
 * Copies one ranking query row into nullable fields, turning both prices into BigDecimal.
 */
package app.ranking.model

import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import java.math.BigDecimal

/**
 * One ranked sale page of the hot sale ranking, read from the ranking query's row.
 */
class HotSaleRankingItem(item: HotSaleRankingListQuery.HotSaleRankingList) {
    val hotSaleId: Int? = item.salePageId
    val hotSaleName: String? = item.salePageTitle
    val imgPath: String? = item.picUrl
    /**
     * A null price stays null rather than becoming zero; likewise for the suggested price.
     */
    val price: BigDecimal? = item.price?.let { BigDecimal.valueOf(it) }
    val suggestPrice: BigDecimal? = item.suggestPrice?.let { BigDecimal.valueOf(it) }
}
