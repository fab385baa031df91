/*
 * Binds one product entity to a staff board card layout. Lazy lookups expose the layout's views
 * through the properties overridden from ProductCardComponentView. setData keeps the entity and
 * calls setup, setProductImages loads the first picture, and bindProductEntity shows the sold-out
 * cover with its action text. The layout is inflated in init, so callers construct the view and
 * then call setProductImages and setData, as IxroRixSingleItemList does.
 */
package com.torlanix.staffboarddetail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.torlanix.shop.s039996.R
import app.config.BackInStockType
import app.util2.ImageLoader
import app.ui.theme.setSoldOutActionText
import app.ui.theme.setStrikeThrough
import app.base.ui.setting.CustomSetting
import app.productcard.ProductCardEntity
import app.home.ui.ProductItemInfo
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class SingleItemView(
    context: Context,
    attrs: AttributeSet? = null,
    addToShoppingCardMode: ProductItemInfo,
) : ProductCardComponentView(context, null, addToShoppingCardMode) {
    /**
     * Each lookup runs on first access. Reading one before the init block inflates the layout
     * would fail, because findViewById would return null for a non-null type.
     */
    private val brandNameText: TextView by lazy { findViewById(R.id.staff_board_product_card_brand_name) }

    override val brandName: TextView?
        get() = brandNameText

    private val titleText: TextView by lazy { findViewById(R.id.staff_board_product_card_product_name) }

    override val titleView: TextView
        get() = titleText

    private val skuInfoText: TextView by lazy { findViewById(R.id.staff_board_product_card_sku_info) }

    override val skuInfo: TextView
        get() = skuInfoText

    private val productImage: ProductInfoSmallImageView by lazy { findViewById(R.id.product_card_product_img) }

    override val imageView: ProductInfoSmallImageView
        get() = productImage

    private val suggestPriceText: TextView by lazy { findViewById(R.id.product_card_suggest_price) }

    override val suggestPriceView: TextView
        get() = suggestPriceText

    private val priceText: TextView by lazy { findViewById(R.id.product_card_price) }

    override val priceView: TextView
        get() = priceText

    private val favButton: FavoriteButton by lazy { findViewById(R.id.product_card_fav_button) }

    override val addToFavButton: FavoriteButton
        get() = favButton

    private val shoppingCartButton: View by lazy { findViewById(R.id.product_card_add_to_shopping_cart) }

    override val addToShoppingCartButton: View
        get() = shoppingCartButton

    private val soldOutImageCover: View by lazy { findViewById(R.id.product_card_soldout_cover) }

    override fun showSoldOutView() {
        soldOutImageCover.visibility = GONE
    }

    private val soldOutTextView: TextView by lazy { findViewById(R.id.product_card_sold_out_text) }

    private val comingSoonLabel by lazy { findViewById<View>(R.id.product_card_comingsoon_label) }

    /**
     * Sale state is shown through the coming-soon label, switched between visible and gone.
     */
    override fun showSaleView() {
        comingSoonLabel.visibility = VISIBLE
    }

    override fun hideSaleView() {
        comingSoonLabel.visibility = GONE
    }

    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        // Only the first URL is loaded. An empty list loads nothing, but the center-crop setting
        // is still applied.
        if (!picList.isEmpty()) {
            ImageLoader.getInstance(context)
                .loadImage(picList.first(), productImage)
        }
        CustomSetting().apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            .also { productImage.setCustomSetting(it) }
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        soldOutImageCover.visibility = VISIBLE
        soldOutTextView.setSoldOutActionText(soldOutActionType)
    }

    init {
        // Inflation must come first, because the next two lines are the first reads of lazy views.
        // They set the sold-out text to 12 dp and strike through the suggested price.
        View.inflate(context, R.layout.staff_board_product_card_list, this)
        soldOutTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        suggestPriceText.setStrikeThrough(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each resume refreshes the view-model data after the superclass has handled the lifecycle
        // event.
        refreshVmData()
    }

    private var data: ProductCardEntity? = null
    fun getData(): ProductCardEntity {
        // Until setData is called, this returns a new placeholder on each call: zero, empty
        // strings, an empty list, zero amounts and false for the four flags. Callers therefore
        // never receive null.
        return data ?: ProductCardEntity(
            0, "", emptyList(), "", BigDecimal.ZERO, BigDecimal.ZERO,
            false, false, false, false
        )
    }

    fun setData(ixroRixSingleItem: ProductCardEntity) {
        // The entity is stored before setup runs, so getData returns it from then on.
        data = ixroRixSingleItem
        setup(ixroRixSingleItem)
    }

}
