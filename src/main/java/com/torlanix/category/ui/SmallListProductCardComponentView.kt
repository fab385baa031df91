/*
 * Shows a compact list-row product card from product_card_component_list_px, and otherwise behaves
 * like ListProductCardComponentView. The sold-out text view is held in a field and set up once in
 * init: it is passed to ErrorReporter.prepareTextView, given uniform auto-size with a single 12dip
 * preset, and padded by density-scaled margins. The base class gets its views through lazy
 * overridden getters, and the sold-out cover is filled with text for the back-in-stock type.
 * Images load through ImageLoader and are scaled by the edge's height-width ratio.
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
import androidx.core.widget.TextViewCompat
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.shop.s039996.R
import app.config.BackInStockType
import app.home.ui.ProductItemInfo
import app.base.ui.setting.CustomSetting
import app.ui.theme.dpToPx
import app.ui.theme.setSoldOutActionText
import app.ui.theme.setStrikeThrough
import app.util2.ImageLoader
import core.ui.text.ErrorReporter

@SuppressLint("ViewConstructor")
internal class SmallListProductCardComponentView(
    context: Context,
    attrs: AttributeSet?,
    addToShoppingCardMode: ProductItemInfo,
    flags: Int,
) : ProductCardComponentView(context, null, addToShoppingCardMode) {
    @JvmField
    internal val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.product_card_component_list_px, this, true)

    private val titleViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_title) }
    private val imageViewLazy: Lazy<ProductInfoSmallImageView> =
        lazy { rootView.findViewById<ProductInfoSmallImageView>(R.id.product_card_product_img) }
    private val suggestPriceViewLazy: Lazy<TextView> =
        lazy { rootView.findViewById<TextView>(R.id.product_card_suggest_price) }
    private val priceViewLazy: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.product_card_price) }
    private val addToFavButtonLazy: Lazy<FavoriteButton> = lazy { rootView.findViewById<FavoriteButton>(R.id.product_card_fav_button) }
    private val addToShoppingCartButtonLazy: Lazy<View> =
        lazy { rootView.findViewById<View>(R.id.product_card_add_to_shopping_cart) }

    private val soldOutCoverView: View = rootView.findViewById(R.id.product_card_soldout_cover)
    /**
     * This view is found once here, so bindProductEntity and init do not repeat the lookup through
     * the cover.
     */
    private val soldOutTextView: TextView = rootView.findViewById(R.id.product_card_sold_out_text)
    private val comingSoonLabelView: View = rootView.findViewById(R.id.product_card_comingsoon_label)

    init {
        ErrorReporter.prepareTextView(soldOutTextView)
        // With only one preset size, auto-sizing can choose nothing but 12dip, so the sold-out
        // text stays at that size.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            soldOutTextView,
            intArrayOf(12),
            TypedValue.COMPLEX_UNIT_DIP,
        )

        // Both margins are converted from dp with the screen's display metrics, so the padding
        // keeps the same physical size across densities.
        val verticalMargin = 2f.dpToPx(soldOutTextView.resources.displayMetrics)
        val horizontalMargin = 4f.dpToPx(soldOutTextView.resources.displayMetrics)
        // Padding goes left, top, right, bottom, so the wider margin sits on the sides.
        soldOutTextView.setPadding(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin,
        )

        // This runs after the lazy field is declared; reading suggestPriceView earlier in the
        // class would hit an uninitialised delegate.
        suggestPriceView.setStrikeThrough(true)
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        soldOutCoverView.visibility = View.VISIBLE
        // The cover is made visible first and then its text is set from the back-in-stock type, on
        // the cached text view.
        soldOutTextView.setSoldOutActionText(soldOutActionType)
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

    /**
     * An empty picList skips loading, but the CustomSetting is still built and applied.
     */
    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        if (picList.isNotEmpty()) {
            ImageLoader.getInstance(context)
                .loadImages(picList.toList(), imageView)
        }

        CustomSetting().let {
            it.scaleFactor = imageScale.heightWidthRatio
            // Only a ratio of exactly 1.0 keeps the default scale type; any other value, such as
            // 0.75 or 1.33, applies CENTER_CROP.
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
