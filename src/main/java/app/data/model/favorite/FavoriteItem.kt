/*
 * Maps favorite list query results to wish list entries that Java code reads as plain fields.
 */
package app.data.model.favorite

import com.torlanix.graphql.api.FavoriteListQuery
import java.math.BigDecimal

/**
 * A sale page in the member's wish list. It is removed by its sale page id (sid) and shop id
 * (webSaleSetMappingId), the two values of Favorite/DeleteItem; the list does not say the page's category.
 */
class FavoriteItem(
    @JvmField val salePageId: Int,
    @JvmField val title: String,
    @JvmField val image: String,
    @JvmField val price: BigDecimal,
    @JvmField val suggestPrice: BigDecimal,
    @JvmField val sid: Int,
    @JvmField val webSaleSetMappingId: Int,
    @JvmField val category: String? = null,
) {
    /**
     * fromFavorite is static from Java; a null list gives an empty list.
     */
    companion object {
        /**
         * The wish list entries of the favorite list query; empty entries are left out.
         */
        @JvmStatic
        fun fromFavorite(list: List<FavoriteListQuery.Favorite?>?): List<FavoriteItem> =
            list.orEmpty().filterNotNull().map {
                // Missing values become 0, an empty string or 0.0; sid repeats salePageId and
                // category stays null. BigDecimal.valueOf goes through the double's string form,
                // so a price of 19.9 becomes exactly 19.9.
                FavoriteItem(
                    salePageId = it.salePageId ?: 0,
                    title = it.title.orEmpty(),
                    image = it.picUrl.orEmpty(),
                    price = BigDecimal.valueOf(it.price ?: 0.0),
                    suggestPrice = BigDecimal.valueOf(it.suggestPrice ?: 0.0),
                    sid = it.salePageId ?: 0,
                    webSaleSetMappingId = it.shopId ?: 0,
                )
            }
    }
}
