/*
 * Fetches the sale pages for an id list in one web API call, then turns each returned item into a
 * product card entity in the order the server returns them.
 */
package app.main.cache.history

import app.api.client.ApiClientCoroutines
import app.productcard.ProductCardEntity
import java.math.BigDecimal

/**
 * Loads the sale pages of the browse record by their ids, in the order the ids are given.
 */
class SalePageHistoryRepository {

    /**
     * ids is the comma-joined id list ("9,4,7"); ids the server does not know are left out.
     */
    suspend fun getSalePages(ids: String): List<ProductCardEntity> {
        // A response without a body, such as an unsuccessful one, gives null here, and the result
        // is then an empty list.
        val byIds = ApiClientCoroutines.webApiClient.getSalePageDataByIds(ids).body()
        return byIds?.Data.orEmpty().map { item ->
            val picUrls = item.ImageList.orEmpty().mapNotNull { it.PicUrl }
                .map { if (it.startsWith("https:")) it else "https:$it" }
            // A missing title becomes empty and missing prices become zero. The card is never
            // marked coming soon and always shows both buttons.
            ProductCardEntity(
                salePageId = item.Id,
                title = item.Title ?: "",
                multiplePicUrls = picUrls,
                singlePicUrl = picUrls.firstOrNull() ?: "",
                price = item.Price ?: BigDecimal.ZERO,
                suggestPrice = item.SuggestPrice ?: BigDecimal.ZERO,
                isSoldOut = item.IsSoldOut,
                isComingSoon = false,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = true
            )
        }
    }
}
