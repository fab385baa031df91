/*
 * Backs one product card: entityLiveData holds the product, and addToCart builds a new
 * AddToCartPresenter on each tap, with this view model as its SalePageView. The presenter's
 * callbacks come back here and become live data the card observes: a result, an SKU dialog
 * request, a no-SKU tracking request and the loading state. The SalePageLoader is shared by all
 * presenters of the card, and its subscriptions are cleared with the view model.
 */
package app.main.cache.productcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ApiClientManager
import com.torlanix.shop.s039996.R
import app.home.ui.ProductItemInfo
import app.navigation.route.NavigationRoutes
import app.productcard.ProductCardEntity
import app.promotion.salepage.AddToCartPresenter
import app.promotion.salepage.SalePageLoader
import app.promotion.salepage.SalePageView
import app.tracking.AnalyticsTracker
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import java.math.BigDecimal

/**
 * State of one product card: the product it shows, and the add-to-cart flow started from its
 * cart button. The flow is the shared add-to-cart presenter; its answers become card events: a
 * result message, the SKU picker, no-SKU tracking and the loading indicator.
 */
class ProductCardViewModel : ViewModel(), SalePageView {

    /**
     * What the favorite button shows and reports.
     */
    data class FavoriteState(
        val visible: Boolean,
        val title: String,
        val price: BigDecimal,
        val itemCode: String?,
        val itemType: String?,
    )

    /**
     * Must be set before addToCart; while it is empty, a tap does nothing.
     */
    val entityLiveData = MutableLiveData<ProductCardEntity>()
    /**
     * These hold their last value, so an observer that subscribes again receives the latest event
     * again.
     */
    val addToCartEvent = MutableLiveData<AddToCartResult>()
    val skuDialogEvent = MutableLiveData<ShowSkuDialog>()
    val noSkuTrackEvent = MutableLiveData<TrackNoSkuEvent>()
    /**
     * Kept private and mutable; callers get it read-only through loadingState.
     */
    private val loading = MutableLiveData<LoadingState>()
    private val loader = SalePageLoader()

    fun loadingState(): LiveData<LoadingState> = loading

    /**
     * Adds the card's sale page to the cart in the given mode; a hidden sale page is loaded by its
     * code.
     */
    fun addToCart(mode: ProductItemInfo) {
        val entity = entityLiveData.value ?: return
        // A new presenter is made for each tap and is filled from the entity's fields before its
        // add starts.
        AddToCartPresenter(mode, this, loader).apply {
            quantity = entity.salePageId
            kindCode = entity.statusDef.name
            hiddenSalePageId = entity.salePageCode
        }.addToCart()
    }

    override fun showLoadingView() {
        loading.value = LoadingState.Show
    }

    override fun showCartCount(count: Int) {
        loading.value = LoadingState.Hide
        // The presenter passes a string resource id as count. Known ids map to fixed results, so
        // R.string.add_cart_success gives Success. Any other id is resolved to its text and
        // becomes an Error message.
        addToCartEvent.value = when (count) {
            R.string.salepage_not_start -> AddToCartResult.NotStart
            R.string.btn_label_soldout -> AddToCartResult.SoldOut
            R.string.salepage_not_available -> AddToCartResult.NotAvailable
            R.string.add_cart_success -> AddToCartResult.Success
            else -> AddToCartResult.Error(ApiClientManager.appContext.getString(count))
        }
    }

    override fun showSalePage(salePageWrapper: SalePageWrapper, productItemInfo: ProductItemInfo) {
        // Unlike the other answers, this one leaves the loading state unchanged and only raises a
        // tracking event.
        noSkuTrackEvent.value = TrackNoSkuEvent(salePageWrapper)
    }

    override fun showSalePageWithMode(salePageWrapper: SalePageWrapper, productItemInfo: ProductItemInfo) {
        // Hidden before the dialog request, so the indicator does not stay over the picker.
        loading.value = LoadingState.Hide
        skuDialogEvent.value = ShowSkuDialog(salePageWrapper)
    }

    /**
     * Each argument is read as a string resource id, and the three texts go out as one analytics
     * event. An id with no string resource makes getString throw.
     */
    override fun showPriceRange(currentPrice: Int, originalPrice: Int, storeId: Int) {
        val context = ApiClientManager.appContext
        AnalyticsTracker.getInstance().sendEventParts(
            context.getString(currentPrice), context.getString(originalPrice), context.getString(storeId)
        )
    }

    override fun showDialog(message: String, title: String, closeButton: String) {
        // Sent to analytics only; the card shows no dialog from here.
        AnalyticsTracker.getInstance().sendEventParts(message, title, closeButton)
    }

    override fun showMessage(message: String) {
        // Any message ends the load as an Error result carrying that text.
        loading.value = LoadingState.Hide
        addToCartEvent.value = AddToCartResult.Error(message)
    }

    /** The presenter's last call after every add's answer (a refusal's message went to showMessage). */
    override fun showReturnCodeError(returnCode: ReturnCode) {
        // Only hides the indicator; the return code itself is not read.
        loading.value = LoadingState.Hide
    }

    /**
     * A buy-now mode goes on to the shopping cart after the add.
     */
    override fun showEmptyView() {
        // Opens the cart from the current activity when there is one, otherwise from the app
        // context.
        NavigationRoutes.openShoppingCart(ApiClientManager.currentActivity ?: ApiClientManager.appContext)
    }

    override fun onCleared() {
        // clear disposes the loader's subscriptions but, unlike dispose, leaves the composite able
        // to take new ones.
        loader.disposables.compositeDisposable.clear()
    }
}
