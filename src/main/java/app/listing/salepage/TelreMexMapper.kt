/*
 * Converts a sale page paging query result into product cards for an RxJava chain. The same
 * conversion is exposed as toCards for callers that already hold the response fragment. A missing
 * category, list or fragment gives an empty list. Each card is built field by field from the sale
 * page fragment, with defaults filling absent values.
 */
package app.listing.salepage

import com.torlanix.graphql.api.telreMex.Android_getSalePagePagingQuery
import app.graphql.scalar.BackInStockSubscription
import app.productcard.ProductCardData
import com.torlanix.graphql.api.fragment.TelreMexResponse
import io.reactivex.functions.Function
import java.math.BigDecimal

class TelreMexMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Input of any other type throws ClassCastException.
        val data = o as Android_getSalePagePagingQuery.Data
        val response =
            data.shopCategory?.telreMex?.fragments?.telreMexResponse
                ?: return emptyList<ProductCardData>()

        return toCards(response)
    }

    companion object {
        /**
         * The cards of one list response. Null products are dropped; a null list also becomes
         * empty.
         */
        fun toCards(response: TelreMexResponse): List<ProductCardData> {
            return response.telreMex?.mapNotNull { product ->
                product?.let {
                    // Every card field comes from this fragment; nothing else of the product is
                    // read.
                    val salePage = it.fragments.salePage
                    val title = salePage.title
                    // Prices pass through their string form into BigDecimal, so the printed
                    // decimal digits are kept and a missing price becomes zero. A missing id
                    // becomes 0, missing flags become false, missing tags become an empty list
                    // with null tags removed, and a missing sold-out action becomes an empty
                    // string.
                    ProductCardData(
                        id = salePage.salePageId?.toInt() ?: 0,
                        title = title,
                        price = salePage.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                        isPromotionMode = salePage.isDynamicPic ?: false,
                        promotionPicUrl = salePage.dynamicPicUrl,
                        tags = salePage.picList?.filterNotNull() ?: emptyList(),
                        picUrl = salePage.picUrl,
                        suggestPrice = salePage.suggestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                        isSoldOut = salePage.isSoldOut ?: false,
                        isComingSoon = salePage.isComingSoon ?: false,
                        sellingStartDateTime = salePage.sellingStartDateTime ?: BackInStockSubscription(0L),
                        soldOutActionType = salePage.soldOutActionType ?: "",
                    )

                }
            } ?: emptyList<ProductCardData>()
        }

        /**
         * Shared instance; the mapper keeps no state between calls.
         */
        val instance = TelreMexMapper()
    }
}
