/*
 * Maps a shop category promotion query result to PromotionItems in an Rx chain, giving an empty
 * list when the category or its list is missing.
 */
package app.listing.salepage

import com.torlanix.graphql.api.telreMex.Android_getShopCategoryPromotionQuery
import app.promotion.PromotionItem
import io.reactivex.functions.Function

class PromotionMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Input of any other type throws ClassCastException.
        val data = o as Android_getShopCategoryPromotionQuery.Data
        val response =
            data.shopCategory?.promotionList
                ?: return emptyList<PromotionItem>()

        // Null entries are dropped before mapping.
        return response.filterNotNull().map {
            PromotionItem(it.fragments.promotion)
        }
    }

    companion object {
        val instance = PromotionMapper()
    }
}
