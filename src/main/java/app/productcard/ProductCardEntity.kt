/*
 * Holds everything a product card shows, as an immutable data class whose equality also drives
 * list diffing. It can be built from two sources. fromProductCardData combines card data with
 * display attributes, while fromSalePageShort uses a sale page summary and fills fixed values for
 * the flags that summary lacks. Both factories turn picture paths into https URLs and map the
 * sold-out action text through BackInStockType.fromString.
 */
package app.productcard

import app.config.BackInStockType
import app.graphql.scalar.BackInStockSubscription
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import common.util.ErrorReporter
import java.math.BigDecimal

/**
 * Every field after isShoppingCartButtonVisible has a default. Because statusDef defaults to
 * Normal, the add-to-cart job looks such pages up by id.
 */
data class ProductCardEntity(
    val salePageId: Int,
    val title: String,
    val multiplePicUrls: List<String>,
    val singlePicUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    val sellingStartDateTime: BackInStockSubscription = BackInStockSubscription(0),
    val isSoldCountVisible: Boolean = false,
    val soldCount: Int = 0,
    val imgRatio: CmsProductCardEdge = CmsProductCardEdge(1.0),
    val skuTitle: String = "",
    val skuText: String = "",
    val brandName: String = "",
    val salePageCode: String = "",
    val statusDef: SalePageKindDef = SalePageKindDef.Normal,
    val soldOutActionType: BackInStockType = BackInStockType.OUT_OF_STOCK
) {
    companion object {
        fun fromProductCardData(
            data: ProductCardData,
            productCardAttribute: ProductCardAttribute
        ): ProductCardEntity = ProductCardEntity(
            salePageId = data.salePageId,
            title = data.title ?: "",
            singlePicUrl = if (data.hasSingleImage) {
                "https:${data.singlePicUrlAlt}"
            } else {
                "https:${data.singlePicUrl}"
            },
            multiplePicUrls = data.multiplePicUrls?.map { "https:$it" } ?: emptyList(),
            isSoldOut = data.isSoldOut,
            isComingSoon = data.isComingSoon,
            isFavButtonVisible = productCardAttribute.isFavButtonVisible,
            isShoppingCartButtonVisible = productCardAttribute.isShoppingCartButtonVisible,
            sellingStartDateTime = data.sellingStartDateTime,
            suggestPrice = data.suggestPrice,
            price = data.price,
            imgRatio = ErrorReporter.toEdge(productCardAttribute.imgRatio),
            soldOutActionType = BackInStockType.fromString(data.soldOutActionType)
        )

        fun fromSalePageShort(
            data: SalePageShort
        ): ProductCardEntity = ProductCardEntity(
            salePageId = data.SalePageId,
            title = data.Title ?: "",
            singlePicUrl = if (data.PicUrl.startsWith("https:")) {
                data.PicUrl
            } else {
                "https:${data.PicUrl}"
            },
            multiplePicUrls = if (data.PicList != null) {
                data.PicList!!.map { if (it.startsWith("https:")) it else "https:$it" }
            } else {
                emptyList()
            },
            isSoldOut = data.IsSoldOut,
            isComingSoon = false,
            isFavButtonVisible = true,
            isShoppingCartButtonVisible = false,
            sellingStartDateTime = BackInStockSubscription(0),
            suggestPrice = data.SuggestPrice ?: BigDecimal.ZERO,
            price = data.Price ?: BigDecimal.ZERO,
            soldOutActionType = BackInStockType.fromString(data.SoldOutActionType)
        )
    }
}
