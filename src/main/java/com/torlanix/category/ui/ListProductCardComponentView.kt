/*
 * Shows a product card as a list row by inflating product_card_component_list into itself. It
 * supplies the base ProductCardComponentView with its title, price, image and button views through
 * overridden properties. Those six lookups are lazy, while the sold-out cover and coming-soon
 * label are found eagerly during construction. bindProductEntity shows the cover with text for the
 * back-in-stock type. setProductImages loads images through ImageLoader and applies the edge's
 * height-width ratio.
 */
package com.torlanix.category.ui

import android.annotation.SuppressLint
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
import com.torlanix.shop.s039996.R
import app.config.BackInStockType
import app.home.ui.ProductItemInfo
import app.home.ui.DefaultProductItemInfo
import app.base.ui.setting.CustomSetting
import app.ui.theme.setSoldOutActionText
import app.ui.theme.setStrikeThrough
import app.util2.ImageLoader

@SuppressLint("ViewConstructor")
internal class ListProductCardComponentView(
    context: Context,
    attrs: AttributeSet?,
    addToShoppingCardMode: ProductItemInfo = DefaultProductItemInfo(),
) : ProductCardComponentView(context, null, addToShoppingCardMode) {
    @JvmField
    internal val rootView: View = LayoutInflater.from(context).inflate(R.layout.product_card_component_list, this, true)

    /**
     * Each override getter below delegates to one of these lazy lookups, so the view is found once
     * and then cached.
     */
    private val titleViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_title) }
    private val imageViewLazy: Lazy<ProductInfoSmallImageView> = lazy { rootView.findViewById<ProductInfoSmallImageView>(R.id.product_card_product_img) }
    private val suggestPriceViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_suggest_price) }
    private val priceViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_price) }
    private val addToFavButtonLazy: Lazy<FavoriteButton> = lazy { rootView.findViewById<FavoriteButton>(R.id.product_card_fav_button) }
    private val addToShoppingCartButtonLazy: Lazy<View> = lazy { rootView.findViewById<View>(R.id.product_card_add_to_shopping_cart) }

    private val soldOutCoverView: View = rootView.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabelView: View = rootView.findViewById(R.id.product_card_comingsoon_label)

    /**
     * Property initialisers and init blocks run in textual order, so rootView, the cover and the
     * lazy fields already exist here. Moving this block above them would leave them null.
     */
    init {
        soldOutCoverView.findViewById<TextView>(R.id.product_card_sold_out_text)
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // The suggested price is struck through once, at construction, and stays that way for
        // every bind.
        suggestPriceView.setStrikeThrough(true)
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        // The cover becomes visible before its text is set, and stays visible until
        // showSoldOutView sets it back to GONE.
        soldOutCoverView.visibility = View.VISIBLE
        soldOutCoverView.findViewById<TextView>(R.id.product_card_sold_out_text)
            .setSoldOutActionText(soldOutActionType)
    }

    override val addToFavButton: FavoriteButton
        get() = addToFavButtonLazy.value

    override val addToShoppingCartButton: View
        get() = addToShoppingCartButtonLazy.value

    override val imageView: ProductInfoSmallImageView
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
        // An empty list loads nothing, but the scale setting below is still applied.
        if (picList.isNotEmpty()) {
            ImageLoader.getInstance(context)
                .loadImages(picList.toList(), imageView)
        }

        CustomSetting().let {
            it.scaleFactor = imageScale.heightWidthRatio
            // This is an exact comparison: a ratio of exactly 1.0 keeps CustomSetting's default
            // scale type, while, for example, 1.5 switches to CENTER_CROP so the image fills the
            // taller frame.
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
