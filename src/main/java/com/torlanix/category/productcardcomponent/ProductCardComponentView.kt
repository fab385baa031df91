/*
 * Abstract lifecycle-bound card that renders a ProductCardEntity held by its ProductCardViewModel.
 * setup writes the entity into vm.entityLiveData and wires the image click, the throttled cart
 * button and the prices. onCreate subscribes observers to selector-mapped views of that entity and
 * to the view model's one-shot events: add-to-cart result, SKU dialog, no-SKU tracking and
 * loading. Nearly all of these go through ProductCardObserver, which switches on the integer index
 * passed in onCreate, so each index must stay paired with its LiveData type. Subclasses supply the
 * concrete views plus the image, sold-out and sale rendering.
 */
package com.torlanix.category.productcardcomponent

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.lib.common.ext.mapValue
import app.lib.common.ext.setThrottledClickListener
import com.torlanix.shop.s039996.R
import app.config.BackInStockType
import app.ui.theme.CmsColor
import com.torlanix.base.utils.ui.ViewUtils
import app.main.ui.theme.ext.toastString
import app.util.PointsPriceBinder
import app.main.cache.productcard.AddToCartResult
import app.productcard.BrandNameSelector
import app.main.cache.productcard.FavoriteStateSelector
import app.productcard.ImageRatioPicUrlsMapper
import app.main.cache.productcard.LoadingState
import app.productcard.ProductCardClickHandler
import app.productcard.ProductCardEntity
import app.main.cache.productcard.ProductCardViewModel
import app.productcard.SalePageIdSelector
import app.main.cache.productcard.SaleStatusSelector
import app.main.cache.productcard.ShoppingCartVisibilitySelector
import app.main.cache.productcard.ShowSkuDialog
import app.productcard.SkuLabelFormatter
import app.productcard.SoldOutStatusSelector
import app.productcard.TitleSelector
import app.main.cache.productcard.TrackNoSkuEvent
import app.productcard.ViewClickForwarder
import app.home.ui.ProductItemInfo
import app.tracking.AnalyticsTracker
import app.prompt.lazyInit
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.sku.ProductSKUDialogFragment
import java.math.BigDecimal

/**
 * Base view of the CMS product cards: subclasses supply the child views,
 * the view model's entity drives what they show.
 */
abstract class ProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    addToShoppingCardMode: ProductItemInfo,
) :
    LifecycleLinearLayout(context, attrs) {
    /**
     * Starts as the constructor argument and can be replaced with setAddShoppingCartMode. Its name
     * selects the analytics label in viewTypeLazy, and it is passed to the SKU dialog.
     */
    var addShoppingCartMode: ProductItemInfo = addToShoppingCardMode
        private set

    abstract val titleView: TextView
    abstract val suggestPriceView: TextView
    abstract val priceView: TextView
    abstract val addToFavButton: FavoriteButton
    abstract val addToShoppingCartButton: View
    abstract val imageView: View

    /**
     * Used only for the title mapping; it casts the value to String and writes it into titleView.
     */
    private class TitleObserver<T>(
        private val owner: LifecycleOwner,
        private val view: ProductCardComponentView,
    ) : Observer<T> {
        override fun onChanged(t: T) {
            t as String

            owner.hashCode()
            owner.hashCode()
            view.vm.hashCode()

            view.titleView.text = t
        }
    }

    /**
     * One observer type serves twelve streams. The index picks the branch and the unchecked cast
     * in that branch, so an index registered against a LiveData of a different type throws
     * ClassCastException.
     */
    private class ProductCardObserver<T>(
        private val index: Int,
        private val view: ProductCardComponentView,
    ) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                0 -> {
                    // A true first value binds the entity with its BackInStockType and colors the
                    // price through CmsColor from black_40. A false value shows the sold-out view
                    // and the regular red price.
                    t as Pair<Boolean, BackInStockType>
                    if (t.first) {
                        view.bindProductEntity(t.second)
                        view.priceView.setTextColor(
                            CmsColor.getInstance().getTextColor(
                                view.resources.getColor(R.color.cms_color_black_40)
                            )
                        )
                    } else {
                        view.showSoldOutView()
                        applyRegularRedPrice(view)
                    }
                }

                1 -> {
                    t as Boolean
                    // A true sale flag shows the sale view and the sold-out view and makes the
                    // price red. Both this branch and index 0 set priceView's color, so whichever
                    // runs last for an entity decides the color.
                    if (t) {
                        view.showSaleView()
                        view.showSoldOutView()
                        applyRegularRedPrice(view)
                    } else {
                        view.hideSaleView()
                    }
                }

                2 -> {
                    t as ProductCardViewModel.FavoriteState

                    // The favorite button is shown and filled only when the state is visible;
                    // otherwise the overridable hideFavButton runs.
                    if (t.visible) {
                        view.bindFavoriteButton(t.title, t.price, t.itemCode, t.itemType)
                    } else {
                        view.hideFavButton()
                    }
                }

                3 -> {
                    t as Boolean
                    if (t) {
                        view.showAddToShoppingCartButton()
                    } else {
                        view.hideAddToShoppingCartButton()
                    }
                }

                4 -> {
                    t as AddToCartResult
                    with(view.context) {
                        // Each fixed result becomes a toast string; only Error opens an alert
                        // dialog, showing the message it carries.
                        when (t) {
                            AddToCartResult.NotStart -> {
                                toastString(R.string.salepage_not_start)
                            }
                            AddToCartResult.SoldOut -> {
                                toastString(R.string.btn_label_soldout)
                            }
                            AddToCartResult.NotAvailable -> {
                                toastString(R.string.salepage_not_available)
                            }
                            is AddToCartResult.Error -> {
                                ViewUtils.showAlertDialog(this, t.message, null)
                            }
                            AddToCartResult.ShareToBuy -> {
                                toastString(R.string.share_to_buy_dialog_title)
                            }
                            AddToCartResult.Success -> {
                                toastString(R.string.add_cart_success)
                            }
                        }
                    }
                }

                5 -> {
                    t as ShowSkuDialog
                    view.showSkuDialog(t.salePageWrapper)
                }

                6 -> {
                    t as TrackNoSkuEvent
                    trackAddToCartNoSku(view, t.salePageWrapper)
                }

                7 -> {
                    t as LoadingState
                    when (t) {
                        LoadingState.Show -> {
                            // The isShowing checks make repeated Show or Hide events harmless, so
                            // the dialog is never shown twice or dismissed when already hidden.
                            if (!view.loadingDialog.isShowing) {
                                view.loadingDialog.show()
                            }
                        }
                        LoadingState.Hide -> {
                            if (view.loadingDialog.isShowing) {
                                view.loadingDialog.dismiss()
                            }
                        }
                    }
                }

                // The value is cast to Number and converted with toInt, so any numeric id ends up
                // as an Int itemId.
                8 -> {
                    (t as Number).toInt().let { view.addToFavButton.itemId = it }
                }

                9 -> {
                    t as String?
                    if (t != null && t.isNotBlank() && t.isNotEmpty()) {
                        view.brandName?.text = t
                    }
                }

                10 -> {
                    t as String?
                    if (t != null && t.isNotBlank() && t.isNotEmpty()) {
                        view.skuInfo?.text = t
                    }
                }

                11 -> {
                    t as Pair<CmsProductCardEdge, List<String>>
                    "on productImages change: setImage. $t".let {
                    }
                    // The mapped pair carries the card edge and the image URLs, which are handed
                    // to the subclass unchanged.
                    view.setProductImages(t.first, t.second)
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The view model is created by lazyInit; viewModel exposes the same instance to callers.
     */
    private val vmLazy = lazyInit { ProductCardViewModel() }
    private val vm: ProductCardViewModel by vmLazy
    val viewModel: ProductCardViewModel get() = vm

    /**
     * A dialog that holds only a ProgressBar on a transparent window, built with the view's
     * context; index 7 alone shows and dismisses it.
     */
    private val loadingDialog = Dialog(context).apply {
        addContentView(
            ProgressBar(context),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private val viewTypeLazy = lazyInit {
        // Maps the mode's name to an analytics label string; for example CMS_MAIN_PAGE_ADD_TO_CART
        // gives fa_home. The related-product and AWOO product-page modes both give fa_sale_page,
        // and any other name gives an empty string.
        when (addShoppingCartMode.name) {
            "com.torlanix.product.SALEPAGE_CATEGORY_ADD_TO_CART" -> {
                context.getString(R.string.fa_sale_page_category)
            }
            "com.torlanix.product.BOARD_DETAIL_ADD_TO_CART" -> {
                context.getString(R.string.fa_staff_board_detail)
            }
            "com.torlanix.product.TAG_CATEGORY_ADD_TO_CART" -> {
                context.getString(R.string.fa_tag_category)
            }
            "com.torlanix.product.SALEPAGE_LIST_HISTORY_ADD_TO_CART" -> {
                context.getString(R.string.fa_sale_page_history)
            }
            "com.torlanix.product.SEARCH_RESULT_ADD_TO_CART" -> {
                context.getString(R.string.fa_search)
            }
            "com.torlanix.product.PRODUCTPAGE_RELATED_PRODUCT_ADD_TO_CART" -> {
                context.getString(R.string.fa_sale_page)
            }
            "com.torlanix.product.PRODUCTPAGE_AWOO_PRODUCT_ADD_TO_CART" -> {
                context.getString(R.string.fa_sale_page)
            }
            "com.torlanix.product.COUPON_PRODUCT_ADD_TO_CART" -> {
                context.getString(R.string.fa_e_coupon_detail)
            }
            "com.torlanix.product.INFO_MODULE_ALBUM_ADD_TO_CART" -> {
                context.getString(R.string.fa_album_detail)
            }
            "com.torlanix.product.INFO_MODULE_ARTICLE_ADD_TO_CART" -> {
                context.getString(R.string.fa_article_detail)
            }
            "com.torlanix.product.INFO_MODULE_VIDEO_ADD_TO_CART" -> {
                context.getString(R.string.fa_video_detail)
            }
            "com.torlanix.product.CMS_MAIN_PAGE_ADD_TO_CART" -> {
                context.getString(R.string.fa_home)
            }
            "com.torlanix.product.CMS_HIDDEN_PAGE_ADD_TO_CART" -> {
                context.getString(R.string.fa_hidden_page)
            }
            "com.torlanix.product.CMS_CUSTOM_PAGE_ADD_TO_CART" -> {
                context.getString(R.string.fa_custom_page)
            }
            "com.torlanix.product.HOT_SALE_RANKING_LIST_ADD_TO_CART" -> {
                context.getString(R.string.fa_hot_sale_ranking)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Read by setup for the favorite button's view type and by trackAddToCartNoSku as the
     * add-to-cart source.
     */
    private val viewType by viewTypeLazy

    // region view logic: need be implemented
    abstract fun setProductImages(prod: CmsProductCardEdge, productImages: List<String>)

    /**
     * Called from index 0 when the first value of the pair is true.
     */
    abstract fun bindProductEntity(backInStockType: BackInStockType)

    /**
     * Runs both when index 0 reports false and when index 1 reports true.
     */
    abstract fun showSoldOutView()
    abstract fun showSaleView()
    abstract fun hideSaleView()

    // override me if need be enhanced
    protected open val brandName: TextView?
        get() = null
    /**
     * Like brandName, this defaults to null, so the brand and SKU-label observers change nothing
     * unless a subclass returns a real view.
     */
    protected open val skuInfo: TextView?
        get() = null
    // endregion view logic

    // region for callers
    fun refreshVmData() {
        // Assigning the current value back to itself makes entityLiveData dispatch it again to its
        // active observers, so the mapped bindings rerun with the same entity.
        vm.entityLiveData.apply { value = value }
    }

    protected open fun hideFavButton() {
        val favBtn = addToFavButton
        favBtn.visibility = GONE
    }

    protected open fun bindFavoriteButton(title: String, price: BigDecimal, itemCode: String?, itemType: String?) {
        addToFavButton.visibility = VISIBLE
        addToFavButton.apply {
            this.itemName = title
            // The favorite button takes the price as a double, so the BigDecimal is converted
            // here.
            this.price = price.toDouble()
            this.itemCode = itemCode
            this.itemType = itemType
        }
    }
    // endregion for callers

    override fun onCreate(owner: LifecycleOwner) {
        // Every observation is tied to owner and stops when its lifecycle ends. The one-shot event
        // streams are registered first, followed by the entity mappings.
        super.onCreate(owner)

        vm.addToCartEvent.observe(owner, ProductCardObserver<AddToCartResult>(4, this))
        vm.skuDialogEvent.observe(owner, ProductCardObserver<ShowSkuDialog>(5, this))
        vm.noSkuTrackEvent.observe(owner, ProductCardObserver<TrackNoSkuEvent>(6, this))

        vm.loadingState().observe(owner, ProductCardObserver<LoadingState>(7, this))

        vm.entityLiveData.mapValue(SalePageIdSelector).observe(owner, ProductCardObserver<Int>(8, this))
        vm.entityLiveData.mapValue(BrandNameSelector).observe(owner, ProductCardObserver<String?>(9, this))
        vm.entityLiveData.mapValue(SkuLabelFormatter).observe(owner, ProductCardObserver<String?>(10, this))
        vm.entityLiveData.mapValue(TitleSelector).observe(owner, TitleObserver<String>(owner, this))
        vm.entityLiveData.mapValue(ImageRatioPicUrlsMapper).observe(owner, ProductCardObserver<Pair<CmsProductCardEdge?, List<String>>>(11, this))

        // Index 0 is registered before index 1; both write priceView's color.
        vm.entityLiveData.mapValue(SoldOutStatusSelector).observe(owner, ProductCardObserver<Pair<Boolean, BackInStockType>>(0, this))
        vm.entityLiveData.mapValue(SaleStatusSelector).observe(owner, ProductCardObserver<Boolean>(1, this))
        vm.entityLiveData.mapValue(FavoriteStateSelector).observe(owner, ProductCardObserver<ProductCardViewModel.FavoriteState>(2, this))

        vm.entityLiveData.mapValue(ShoppingCartVisibilitySelector).observe(owner, ProductCardObserver<Boolean>(3, this))
    }

    fun setAddShoppingCartMode(mode: ProductItemInfo) {
        addShoppingCartMode = mode
    }

    /**
     * Sets only the favorite button's source; the cart tracking label still comes from viewType.
     */
    fun setTracking(viewTypeForTracking: String) {
        addToFavButton.setFrom(viewTypeForTracking)
    }

    fun setup(productCardEntity: ProductCardEntity) {
        viewLifecycleOwner.hashCode()
        hashCode()
        vm.hashCode()
        // The entity is stored through the LiveData value setter, which must be called on the main
        // thread. Observers added in onCreate receive the latest value when they become active.
        vm.entityLiveData.value = productCardEntity

        imageView.setOnClickListener(ViewClickForwarder(this))
        addToFavButton.setViewType(viewType)
        // Clicks on the cart button within 1000 ms of the previous handled click are throttled.
        addToShoppingCartButton.setThrottledClickListener(1000L, ProductCardClickHandler(this))
        val price = productCardEntity.price
        val suggestPrice = productCardEntity.suggestPrice
        priceView.visibility = VISIBLE
        suggestPriceView.visibility = VISIBLE
        val b = PointsPriceBinder(priceView, suggestPriceView)
        // Both prices must be non-null to be shown. For example, a price of 100 with a null
        // suggested price binds 0 and 0.
        if (price != null && suggestPrice != null) {
            b.bindPrices(price, suggestPrice, null)
        } else {
            b.bindPrices(BigDecimal.ZERO, BigDecimal.ZERO, null)
        }
    }

    private fun hideAddToShoppingCartButton() {
        addToShoppingCartButton.visibility = GONE
    }

    private fun showAddToShoppingCartButton() {
        addToShoppingCartButton.visibility = VISIBLE
    }

    private fun showSkuDialog(salePageWrapper: SalePageWrapper) {
        // The dialog gets the current addShoppingCartMode, so a mode set later through
        // setAddShoppingCartMode is used here.
        val dialogFragment =
            ProductSKUDialogFragment.newInstance(salePageWrapper, addShoppingCartMode, null)
        try {
            // The dialog is shown only when the context is an AppCompatActivity, under the tag
            // TagSKU.
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            dialogFragment.show(fragmentManager, "TagSKU")
        } catch (e: ClassCastException) {
        }
    }

    companion object {
        /**
         * Shared by index 0 (not true) and index 1 (true) to give the price the CmsColor regular
         * red, falling back to the cms_color_regularRed resource.
         */
        private fun applyRegularRedPrice(view: ProductCardComponentView) {
            view.priceView.setTextColor(
                CmsColor.getInstance()
                    .getRegularRedColor(view.resources.getColor(R.color.cms_color_regularRed))
            )
        }

        /**
         * Runs for the no-SKU event: it logs a product view, then an add-to-cart, then a
         * shopping-cart event built from string resources.
         */
        private fun trackAddToCartNoSku(view: ProductCardComponentView, salePageWrapper: SalePageWrapper) {
            AnalyticsTracker.getInstance().logProductView(
                salePageWrapper.salePageId,
                salePageWrapper.title
            )
            val firstEntry = salePageWrapper.skuPropertySetList[0]
            // Logs a quantity of 1 with the sale page id and the first SKU's id as strings, an
            // empty attribute, viewType as the source, and the first main image URL, or an empty
            // string when there are no images.
            AnalyticsTracker.getInstance().logAddToCart(
                1,
                "${salePageWrapper.salePageId}",
                salePageWrapper.title,
                salePageWrapper.price.toDouble(),
                "${firstEntry.SaleProductSKUId}",
                "", // attribute
                view.viewType,
                salePageWrapper.shopCategoryText,
                if (salePageWrapper.mainImageList.isNotEmpty()) salePageWrapper.mainImageList[0].PicUrl else ""
            )

            // The category, action and label all come from ga_ string resources, so only the
            // resources change what is sent.
            AnalyticsTracker.getInstance().sendEventParts(
                view.context.getString(R.string.ga_category_shoppingcart),
                view.context.getString(R.string.ga_addshoppingcart_nosku_action),
                view.context.getString(R.string.ga_addshoppingcart_label)
            )
        }
    }
}
