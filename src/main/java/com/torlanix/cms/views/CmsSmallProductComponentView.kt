/*
 * Renders one CMS product card inside a grid. It fills the inherited product-card views from a
 * CmsItem and sets the card's padding and background. bindCmsProduct is the entry point. It hides
 * the card when the item has no product. When API data has arrived, it builds a ProductCardEntity
 * for the base class's setup; otherwise it shows a placeholder. It then picks the tracking origin
 * and cart action from cmsType and wires the clicks. applySpacing is called separately to set
 * padding from the item's position and an optional CmsSpaceInfo.
 */
package com.torlanix.cms.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import app.R
import app.productcard.ProductCardEntity
import app.config.BackInStockType
import app.home.ui.DefaultCartAction
import app.home.ui.CmsCustomPageCartAction
import app.home.ui.CmsHiddenPageCartAction
import app.home.ui.CmsMainPageCartAction
import app.cms.PageType
import app.cms.CmsPageAdapter
import app.cms.item.CmsItem
import app.cms.item.ProductAItem
import app.cms.item.ProductBItem
import app.ui.theme.dpToPx
import app.ui.theme.setStrikeThrough
import app.ui.theme.setSoldOutActionText
import app.base.ui.setting.CustomSetting
import app.graphql.scalar.BackInStockSubscription
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class CmsSmallProductComponentView(
    context: Context,
    attrs: AttributeSet?,
    var cmsType: PageType,
) : ProductCardComponentView(
    context,
    null,
    DefaultCartAction(),
) {

    /**
     * inflate with attachToRoot true returns the parent passed in, so rootView is this view
     * itself, and the white background and the later setPadding apply to the whole card. It is
     * declared before the other properties because Kotlin runs initializers in declaration order,
     * and the lookups below need the layout already inflated.
     */
    @JvmField
    internal val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.cms_product_card_view_item, this, true)
        .apply { setBackgroundColor(Color.WHITE) }

    private val productCardView: ConstraintLayout by lazy {
        rootView.findViewById<ConstraintLayout>(R.id.product_card_view)
    }
    override val titleView: TextView by lazy { rootView.findViewById<TextView>(R.id.product_card_title) }
    override val imageView: ProductImagePagerView by lazy {
        rootView.findViewById<ProductImagePagerView>(R.id.product_card_iv_product_image)
    }
    override val suggestPriceView: TextView by lazy {
        rootView.findViewById<TextView>(R.id.product_card_suggestion_price)
    }
    override val priceView: TextView by lazy { rootView.findViewById<TextView>(R.id.product_card_product_price) }
    override val addToFavButton: FavoriteButton by lazy {
        rootView.findViewById<FavoriteButton>(R.id.product_card_component_cmsbtn_add_to_fav)
    }
    override val addToShoppingCartButton: View by lazy {
        rootView.findViewById<View>(R.id.product_card_add_to_shopping_cart_button)
    }
    /**
     * These are looked up eagerly at construction, unlike the lazy views above, so a missing id
     * throws when the view is created.
     */
    private val soldOutCover: View = rootView.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabel: View = rootView.findViewById(R.id.product_card_comingsoon_label)

    /**
     * Strike-through is set once here, so every price later shown in suggestPriceView appears
     * crossed out.
     */
    init {
        suggestPriceView.setStrikeThrough(true)
    }

    /**
     * An empty list leaves whatever images the pager already holds, but the scale setting is still
     * applied.
     */
    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        if (picList.isNotEmpty()) {
            imageView.setImageUrls(picList)
        }
        setImageViewCustomSetting(imageScale)
    }

    /**
     * The ratio becomes the pager's scale factor, and only a ratio other than exactly 1.0 switches
     * to CENTER_CROP: 1.5 crops, while 1.0 keeps the pager's default scale type.
     */
    fun setImageViewCustomSetting(
        imageScale: CmsProductCardEdge,
    ) {
        val imageCustomSetting = CustomSetting()
        imageCustomSetting.scaleFactor = imageScale.heightWidthRatio
        if (imageScale.heightWidthRatio != 1.0) {
            imageCustomSetting.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imageView.setCustomSetting(imageCustomSetting)
    }

    override fun bindProductEntity(soldOutActionType: BackInStockType) {
        soldOutCover.visibility = VISIBLE
        val soldOutTextView = soldOutCover.findViewById<TextView>(R.id.product_card_sold_out_text)
        soldOutTextView.setSoldOutActionText(soldOutActionType)
    }

    override fun showSoldOutView() {
        soldOutCover.visibility = GONE
    }

    override fun hideSaleView() {
        comingSoonLabel.visibility = GONE
    }

    override fun showSaleView() {
        comingSoonLabel.visibility = VISIBLE
    }

    fun bindCmsProduct(
        cmsProductItm: CmsItem,
        imageRatio: CmsProductCardEdge,
        cmsListener: CmsPageAdapter.ProductClickListener,
    ) {
        val cmsProduct = cmsProductItm.data as CmsProduct?
        val type = cmsProductItm.type
        // A null product makes the card INVISIBLE rather than GONE, so it still takes up its grid
        // cell.
        if (cmsProduct == null) {
            productCardView.visibility = INVISIBLE
        } else {
            productCardView.visibility = VISIBLE
            val isProductApiDataAvailable = cmsProduct.isApiDataBack
            if (isProductApiDataAvailable) {
                // A missing price or suggested price becomes zero, and a sellingQty of 0 marks the
                // card sold out. A null salePageCode falls back to the id as text.
                val entity = ProductCardEntity(
                    salePageId = cmsProduct.salePageId,
                    title = cmsProduct.title.orEmpty(),
                    multiplePicUrls = cmsProduct.pictureList.orEmpty(),
                    singlePicUrl = cmsProduct.imgUrl,
                    price = cmsProduct.price ?: BigDecimal.ZERO,
                    suggestPrice = cmsProduct.suggestPrice ?: BigDecimal.ZERO,
                    isSoldOut = cmsProduct.sellingQty == 0,
                    isFavButtonVisible = true,
                    isShoppingCartButtonVisible = true,
                    isComingSoon = true,
                    sellingStartDateTime = BackInStockSubscription(cmsProduct.sellingStartDateTime),
                    imgRatio = imageRatio,
                    salePageCode = cmsProduct.salePageCode ?: cmsProduct.salePageId.toString(),
                    statusDef = SalePageKindDef.from(cmsProduct.statusDef),
                    soldOutActionType = BackInStockType.fromString(cmsProduct.soldOutActionType),
                )
                setup(entity)
            } else {
                // While API data has not arrived, the default drawable is shown and the text and
                // buttons are hidden but keep their space, so the placeholder card keeps its size.
                imageView.setDefaultImg(context.getDrawable(R.drawable.bg_default))
                titleView.isInvisible = true
                priceView.isInvisible = true
                suggestPriceView.isInvisible = true
                addToFavButton.isInvisible = true
                addToShoppingCartButton.isInvisible = true
            }

            // This runs after setup, so a null title shows the fallback string in either branch.
            if (cmsProduct.title == null) {
                titleView.text = context.getString(R.string.cms_item_product_no_title)
            }
            // Each listed page type sets its own tracking origin and cart action. Any other type
            // keeps the mode already set, which at first is the DefaultCartAction passed to the
            // base class.
            when (cmsType) {
                PageType.MainPage -> {
                    val origin = context.getString(R.string.ga_data_category_favorite_homepage)
                    setTracking(origin)
                    setAddShoppingCartMode(CmsMainPageCartAction())
                }
                PageType.HiddenPage -> {
                    val origin = context.getString(R.string.ga_data_category_hiddenpage)
                    setTracking(origin)
                    setAddShoppingCartMode(CmsHiddenPageCartAction())
                }
                PageType.CustomPage -> {
                    val origin = context.getString(R.string.ga_data_category_custompage)
                    setTracking(origin)
                    setAddShoppingCartMode(CmsCustomPageCartAction())
                }
                else -> {}
            }

            productCardView.setOnClickListener(ProductCardClickListener(type, cmsListener, cmsProductItm))
            // Image taps are forwarded to the card, so both go through the same
            // ProductCardClickListener.
            imageView.setOnClickListener { productCardView.performClick() }
        }
    }

    fun applySpacing(
        item: CmsSpaceInfo?,
        position: Int,
        lastIndex: Int,
        enablePaddingTop: Boolean,
    ) {

        val displayMetrics = context.resources.displayMetrics
        val displayHeight = displayMetrics.run { heightPixels }

        val spacing = 10f.dpToPx(displayMetrics)
        val spacingHalf = 5f.dpToPx(displayMetrics)
        var paddingTop = spacingHalf
        var paddingBottom = spacingHalf
        val paddingLeft: Int
        val paddingRight: Int
        // Even positions get 10dp left and 5dp right, and odd positions the reverse. Two
        // neighbours therefore share a 10dp gap, matching the 10dp outer edges.
        if (position % 2 == 0) {
            paddingLeft = spacing
            paddingRight = spacingHalf
        } else {
            paddingLeft = spacingHalf
            paddingRight = spacing
        }

        // With spacing info, the background comes from its color string; without it, the
        // background resets to the CMS white and the 5dp top and bottom defaults stay.
        if (item != null) {
            val backgroundColor = Color.parseColor(item.backgroundColor)
            rootView.setBackgroundColor(backgroundColor)
            // Custom values are percentages of the screen height. For example, paddingTop 5 on a
            // 2000px-tall display gives 5 * 2000 / 100 = 100px. When enablePaddingTop is true, the
            // default top is kept instead.
            if (item.spacingSetting == "custom") {
                // With lastIndex at most 2, every card is treated as both first and last row, so
                // both custom paddings apply.
                if (lastIndex <= 2) {
                    if (item.paddingTop != null && !enablePaddingTop) {
                        paddingTop = item.paddingTop!! * displayHeight / 100
                    }

                    if (item.paddingBottom != null) {
                        paddingBottom = item.paddingBottom!! * displayHeight / 100
                    }
                } else {
                    // Otherwise only positions 0 and 1 take the custom top.
                    if (position in 0..1) {
                        if (item.paddingTop != null && !enablePaddingTop) {
                            paddingTop = item.paddingTop!! * displayHeight / 100
                        }
                    }
                    // For an even lastIndex, positions within 2 of it take the custom bottom; for
                    // example, lastIndex 6 gives positions 4, 5 and 6.
                    if (lastIndex % 2 == 0) {
                        if (lastIndex - position <= 2) {
                            if (item.paddingBottom != null) {
                                paddingBottom = item.paddingBottom!! * displayHeight / 100
                            }
                        }
                    } else {
                        if (lastIndex - position == 1 || position == -1) {
                            if (item.paddingBottom != null) {
                                paddingBottom = item.paddingBottom!! * displayHeight / 100
                            }
                        }
                    }
                }
            }
        } else {
            rootView.setBackgroundColor(context.getColor(R.color.cms_color_white))
        }
        rootView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Dispatches on the item's type code. Type 6 casts the item to ProductAItem and type 13 to
     * ProductBItem before calling the matching listener method. Any other type does nothing.
     */
    private class ProductCardClickListener(
        private val type: Int,
        private val cmsListener: CmsPageAdapter.ProductClickListener,
        private val cmsProduct: CmsItem,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The adapter's listener logs the click and opens the product page
            when (type) {
                6 -> {
                    cmsListener.onProductAClick((cmsProduct as ProductAItem).product)
                }

                13 -> {
                    cmsListener.onProductBClick((cmsProduct as ProductBItem).product)
                }
            }
        }
    }
}
