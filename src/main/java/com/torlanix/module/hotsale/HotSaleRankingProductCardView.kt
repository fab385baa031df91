/*
 * Renders one product card in a hot-sale ranking, adding a rank number and a first-place badge to
 * the base product card component. The layout is inflated during construction. Rank, sold-out and
 * coming-soon views are looked up eagerly, while the title, price, image and button views are
 * resolved lazily on first access. The overridden hooks toggle the coming-soon label and sold-out
 * cover and load images, and setRanking styles the rank separately.
 */
package com.torlanix.module.hotsale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

import app.R
import unnamed.HotSaleRankingCardTextLookup
import app.hotsale.AddToCartButtonProvider
import app.hotsale.FavoriteButtonProvider
import app.hotsale.ProductImageProvider
import app.home.ui.ProductItemInfo
import app.config.BackInStockType
import app.util2.ImageLoader
import app.ui.theme.setStrikeThrough
import app.ui.theme.setSoldOutActionText
import app.base.ui.setting.CustomSetting

class HotSaleRankingProductCardView : ProductCardComponentView {

    constructor(context: Context, attrs: AttributeSet? = null, cartButtonProvider: ProductItemInfo, defStyleAttr: Int = 0) :
            super(context, null, cartButtonProvider)

    /**
     * Property initializers and the init block run in declaration order. So root is inflated
     * before the eager findViewById calls below and before init reads suggestPriceView.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.hot_sale_ranking_product_card, this, true)
    val rootLayout: View get() = root

    override val titleView: TextView by lazy(HotSaleRankingCardTextLookup(2, this))

    /**
     * The !! turns a null returned by the provider into an exception on first access.
     */
    override val imageView: ProductInfoSmallImageView by lazy { ProductImageProvider(this)()!! }

    override val suggestPriceView: TextView by lazy(HotSaleRankingCardTextLookup(1, this))
    override val priceView: TextView by lazy(HotSaleRankingCardTextLookup(0, this))
    override val addToFavButton: FavoriteButton by lazy { FavoriteButtonProvider(this)()!! }
    override val addToShoppingCartButton: View by lazy { AddToCartButtonProvider(this)()!! }

    private val soldOutImageCover: View = root.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabel: View = root.findViewById(R.id.product_card_comingsoon_label)

    private val rankImage: ImageView = root.findViewById(R.id.hot_sale_rank_img)
    private val rankingText: TextView = root.findViewById(R.id.hot_sale_item_ranking)

    fun setRanking(ranking: Int) {
        rankingText.text = ranking.toString()

        // Only rank 1 shows the rank image. INVISIBLE rather than GONE keeps its layout space for
        // every other rank.
        if (ranking == 1) {
            rankImage.visibility = View.VISIBLE
        } else {
            rankImage.visibility = View.INVISIBLE
        }

        // Three-digit ranks get the smaller text, so rank 100 is drawn at 24dp while rank 99 is
        // drawn at 30dp.
        if (ranking > 99) {
            rankingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, OTHER_RANK_TEXT_SIZE)
        } else {
            rankingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LESS_99_RANK_TEXT_SIZE)
        }
    }

    companion object {
        private const val OTHER_RANK_TEXT_SIZE = 24f
        private const val LESS_99_RANK_TEXT_SIZE = 30f
    }

    init {
        suggestPriceView.setStrikeThrough(true)
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        // The sold-out text view is found inside the cover on each call, and its text is set from
        // the given back-in-stock type.
        soldOutImageCover.visibility = View.VISIBLE

        soldOutImageCover.findViewById<TextView>(R.id.product_card_sold_out_text)
            .setSoldOutActionText(soldOutActionType)
    }

    override fun showSaleView() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideSaleView() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun showSoldOutView() {
        soldOutImageCover.visibility = View.GONE
    }

    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        // Only the first picture is loaded. An empty list leaves the image untouched but still
        // updates the scaling below.
        if (picList.isNotEmpty()) {
            ImageLoader.getInstance(context).displayImage(picList.first(), imageView)
        }

        imageView.setCustomSetting(CustomSetting()
            .apply {
                this.scaleFactor = imageScale.heightWidthRatio
                // A ratio of exactly 1.0 keeps the CustomSetting's default scale type, while any
                // other ratio, such as 1.5, switches to CENTER_CROP.
                if (imageScale.heightWidthRatio != 1.0) {
                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            })
    }
}
