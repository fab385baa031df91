/*
 * Wraps one paged request for a shop's promotion discounts from the CDN client as a suspend block
 * for a flow builder, emitting the single response body as one PromotionDiscount.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.FlowCollector

class ShopPromotionDiscountListFetch(
    val shopId: Int,
    val shopCodeId: Int,
    val shopCode: String,
    val offset: Int,
    val limit: Int,
    val sortType: String,
    val type: String,
    val categoryId: Int?
) : suspend (FlowCollector<PromotionDiscount>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PromotionDiscount>) {
        // Constructor values pass through in order, categoryId even when null, with the fixed
        // string "list" appended as the last argument.
        val promotionDiscountList = ApiClientCoroutines.cdnClient.getShopPromotionDiscountList(
            shopId,
            shopCodeId,
            shopCode,
            offset,
            limit,
            sortType,
            type,
            categoryId,
            "list"
        )

        promotionDiscountList?.body()?.also {
            collector.emit(it)
        }
    }
}
