/*
 * Shows a product card as a small tile with a swipeable image pager, filling the base
 * ProductCardComponentView's view slots through lazy overridden getters. The class is open and
 * takes the layout as a parameter, so subclasses can swap layouts. Any such layout must contain
 * the same view ids, or the eager cover and label lookups will return null. The inflated root is
 * painted white. setProductImages hands URLs straight to the pager, and bindProductEntity shows
 * the sold-out cover with text for the back-in-stock type.
 */
package com.torlanix.category.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.shop.s039996.R
import app.config.BackInStockType
import app.home.ui.ProductItemInfo
import app.home.ui.DefaultProductItemInfo
import app.base.ui.setting.CustomSetting
import app.ui.theme.setSoldOutActionText
import app.ui.theme.setStrikeThrough

@SuppressLint("ViewConstructor")
internal open class SmallProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    addToShoppingCardMode: ProductItemInfo = DefaultProductItemInfo(),
    layout: Int = R.layout.product_card_component_small
) : ProductCardComponentView(context, attrs, addToShoppingCardMode) {
    /**
     * Inflating with attach set to true returns this view, so the white background is set on the
     * card itself.
     */
    @JvmField
    internal val rootView: View = LayoutInflater.from(context).inflate(layout, this, true).apply {
        setBackgroundColor(Color.WHITE)
    }

    private val titleViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_title) }
    private val suggestPriceViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_suggest_price) }
    private val priceViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_price) }
    /**
     * The image view here is a ProductImagePagerView rather than the single-image view used by the
     * list cards.
     */
    private val imageViewLazy: Lazy<ProductImagePagerView> = lazy { rootView.findViewById<ProductImagePagerView>(R.id.product_card_product_img) }
    private val addToFavButtonLazy: Lazy<FavoriteButton> = lazy { rootView.findViewById<FavoriteButton>(R.id.product_card_fav_button) }
    private val addToShoppingCartButtonLazy: Lazy<View> = lazy { rootView.findViewById<View>(R.id.product_card_add_to_shopping_cart) }

    private val soldOutCoverView: View = rootView.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabelView: View = rootView.findViewById(R.id.product_card_comingsoon_label)

    /**
     * This runs after suggestPriceViewLazy is initialised, because initialisers execute in
     * declaration order.
     */
    init {
        suggestPriceView.setStrikeThrough(true)
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        soldOutCoverView.visibility = View.VISIBLE
        soldOutCoverView.findViewById<TextView>(R.id.product_card_sold_out_text)
            .setSoldOutActionText(soldOutActionType)
    }

    override val addToFavButton: FavoriteButton
        get() = addToFavButtonLazy.value

    override val addToShoppingCartButton: View
        get() = addToShoppingCartButtonLazy.value

    override val imageView: ProductImagePagerView
        get() = imageViewLazy.value

    override val priceView: TextView
        get() = priceViewLazy.value

    override val suggestPriceView: TextView
        get() = suggestPriceViewLazy.value

    override val titleView: TextView
        get() = titleViewLazy.value

    override fun hideSaleView() {
        comingSoonLabelView.visibility = View.GONE
    }

    override fun showSoldOutView() {
        soldOutCoverView.visibility = View.GONE
    }

    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        val logMessage = "ProductCardComponentView#setImage: $picList"
        if (picList.isNotEmpty()) {
            // The URLs go to the pager as given. An empty list is skipped, and the scale setting
            // below still applies.
            imageView.setImageUrls(picList)
        }

        CustomSetting().let {
            it.scaleFactor = imageScale.heightWidthRatio
            // A ratio of 1.0 keeps the default scale type, while any other ratio, for example
            // 1.25, uses CENTER_CROP.
            if (imageScale.heightWidthRatio != 1.0) {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            imageView.setCustomSetting(it)
        }
    }

    override fun showSaleView() {
        comingSoonLabelView.visibility = View.VISIBLE
    }
}
