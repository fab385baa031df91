/*
 * Binds a featured product of the info module detail page onto a SmallProductCardComponentView.
 * Each bind builds a fresh ProductCardEntity from the ProductItem and sets the card's click to
 * open that product's sale page.
 */
package app.main.modules.infomodule.ui.detail.holder

import app.infomodule.detail.DetailAdapter
import app.infomodule.detail.DetailViewHolder
import app.main.modules.infomodule.ui.detail.model.DetailItem
import app.main.modules.infomodule.ui.detail.model.ProductItem
import app.productcard.ProductCardEntity
import app.prompt.CoroutineUtils
import com.torlanix.category.ui.SmallProductCardComponentView

/**
 * A featured product as a small product card; tapping it opens the product page. The page's
 * title and subtitle name the list for tracking.
 */
internal class ProductViewHolder(
    val card: SmallProductCardComponentView,
    val listener: DetailAdapter.ItemListener?,
    val title: String?,
    val subtitle: String?,
) : DetailViewHolder(card) {

    override fun bind(item: DetailItem, position: Int) {
        // Smart cast, so an item of another type throws ClassCastException here.
        item as ProductItem
        // A null picture URL gives an empty list here and an empty string for the single picture.
        val pictures = listOfNotNull(item.picUrl)
        card.setTracking(title.orEmpty())
        card.setup(
            ProductCardEntity(
                salePageId = item.salePageId,
                title = item.title,
                multiplePicUrls = pictures,
                singlePicUrl = item.picUrl.orEmpty(),
                price = item.price,
                suggestPrice = item.suggestPrice,
                isSoldOut = false,
                isComingSoon = false,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = true
            )
        )
        // Replaced on every bind, so a recycled card opens the product it now shows.
        card.setOnClickListener { v -> CoroutineUtils.salePageRequest(item.salePageId).navigate(v.context) }
    }
}
