/*
 * Handles an add-to-cart tap for a product item. It either reports to an attached bottom-button
 * listener, loads the sale page first, or uses the page already held by the loader. It then
 * decides from the page's status whether to add to the cart directly or show the sale page so
 * options can be chosen. Direct adds call the shopping cart API and report success, failure or API
 * errors to SalePageView. Loads and adds are held in the loader's disposables, and skuId, kindCode
 * and hiddenSalePageId must be set before addToCart for their branches to apply.
 */
package app.promotion.salepage

import androidx.lifecycle.LifecycleOwner
import app.common.core.util.ErrorReporter
import com.torlanix.shop.s039996.R
import com.torlanix.retrofit.TorlaNixApiClient
import app.util.ShoppingCartCounter
import app.config.AppConfig
import app.config.BackInStockType
import app.home.ui.ProductItemInfo
import app.menu.types.ProductStatus
import com.common.rx.helper.RxHelper
import app.util2.RxUtils
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.ui.ProductBottomButton

/**
 * mMode is the tapped item; its isSelectable and isVisible flags steer addToCart and the success
 * display.
 */
class AddToCartPresenter constructor(var mMode: ProductItemInfo, val mView: SalePageView, val mRepo: SalePageLoader) {
    var quantity = 0
    /**
     * When set, handleSalePage adds this SKU directly, and addSkuToCart uses it instead of the
     * page's first SKU.
     */
    var skuId: Int? = null
    var hiddenSalePageId: String? = null
    var kindCode: String? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * When present, addToCart only reports the item's visibility to it and does nothing else.
     */
    var bottomButtonCallback: ProductBottomButton.AddCartListener? = null

    /**
     * Example: a selectable item whose kindCode maps to Hidden loads the page by hiddenSalePageId;
     * a kind other than Normal or Hidden does nothing.
     */
    fun addToCart() {
        val callback = this.bottomButtonCallback
        if (callback != null) {
            callback.onResult(this.mMode.isVisible)
            return
        }

        val salepage = mRepo.salePageWrapper
        if (this.mMode.isSelectable) {
            when (kindCode) {
                null -> {
                    loadSalePage(quantity.toString())
                }
                else -> {
                    when (SalePageKindDef.from(kindCode!!)) {
                        SalePageKindDef.Normal -> loadSalePage(quantity.toString())
                        SalePageKindDef.Hidden -> loadSalePage(hiddenSalePageId)
                        else -> {}
                    }
                }
            }
        } else {
            // A non-selectable item uses the loader's current page as it is; a null page is
            // ignored by handleSalePage.
            salepage.let { handleSalePage(it) }
        }
    }

    /**
     * Shows loading and adds one unit of the chosen SKU to the page's shop cart. On success it
     * refreshes the cart count, shows the page, and passes a label chosen by whether the item is
     * visible.
     */
    fun addSkuToCart(salepage: SalePageWrapper) {
        mView.showLoadingView()
        val internalCallback = object : SalePageLoader.SalePageLoadCallback {
            override fun onSuccess(salepage: SalePageWrapper) {
                mView.showCartCount(R.string.add_cart_success)
                ShoppingCartCounter.loadShoppingCartCount(null)
                mView.showSalePage(salepage, mMode)
                mView.showPriceRange(R.string.ga_category_shoppingcart, R.string.ga_addshoppingcart_nosku_action,
                    when (mMode.isVisible) {
                        true -> R.string.ga_addshoppingcart_immediately_label
                        false -> R.string.ga_addshoppingcart_label
                    }
                )
                if (mMode.isVisible) {
                    mView.showEmptyView()
                }
            }

            override fun onFailure(message: String) {
                mView.showMessage(message)
            }

            override fun onApiError(result: ReturnCode) {
                mView.showReturnCodeError(result)
            }
        }
        // Without a preset skuId the first SKU property set is used; an empty list throws here,
        // before any request is made.
        val skuId =
            this.skuId ?: (salepage.skuPropertySetList[0] as SKUPropertySet).SaleProductSKUId
        // The request runs on the schedulers from RxUtils and is tracked by the loader's
        // disposables; SalePageInfoObserver is given internalCallback for the result.
        mRepo.disposables.compositeDisposable.add(TorlaNixApiClient.addItemToShoppingCart(
            salepage.shopId,
            salepage.salePageId,
            skuId,
            1,
            "",
            0).compose(RxUtils.schedulersHandling()).subscribeWith(SalePageInfoObserver(mRepo, internalCallback, salepage))
        )
    }

    /**
     * Fetches sale page info from the CDN service for this id and app version, maps it to a
     * wrapper, and merges real-time data through flatMap. The wrapper then goes to handleSalePage,
     * while an empty result shows the sale page error message.
     */
    fun loadSalePage(id: String?) {
        val appVersionCode = AppConfig.getAppVersionCode()
        val internalCallback = object : SalePageLoader.SalePageEmptyCallback {
            override fun onSuccess(wrapper: SalePageWrapper) {
                handleSalePage(wrapper)
            }

            override fun onEmpty() {
                mView.showCartCount(R.string.salepage_error_message)
            }
        }
        val api = TorlaNixApiClientV2.cdnService
        mRepo.disposables.compositeDisposable.add(RxHelper.applySchedulers(
            api.getSalePageV2Info(appVersionCode, id, AppConfig.clientVersion, "AndroidApp", true))
            .map(SalePageWrapMapper(mRepo))
            .flatMap(RealTimeDataMapper(mRepo), SalePageMerger(mRepo))
            .subscribeWith(SalePageWrapperObserver(mRepo, internalCallback)))
    }

    /**
     * Chooses the action from the status found by findEnum; statuses not listed here do nothing.
     */
    fun handleSalePage(salepage: SalePageWrapper?) {
        if (salepage == null) return

        when (ErrorReporter.findEnum(salepage.statusDef, ProductStatus.values())) {
            ProductStatus.Normal -> {
                val hasSKU = salepage.hasSKU()
                val isPointPay = salepage.isPointsPayProduct
                when {
                    // A preset SKU, or a page with no SKU choices that is not paid with points
                    // while SKU mode is off, goes straight to the cart; any other page is shown so
                    // options can be picked.
                    this.skuId != null -> {
                        mView.showDialog(mMode.link, mMode.description, salepage.salePageId.toString())
                        addSkuToCart(salepage)
                    }
                    !hasSKU && !isPointPay && !AppConfig.isSkuEnabled -> {
                        mView.showDialog(mMode.link, mMode.description, salepage.salePageId.toString())
                        addSkuToCart(salepage)
                    }
                    else -> {
                        mView.showSalePageWithMode(salepage, mMode)
                        mView.showDialog(mMode.link, mMode.imageUrl, salepage.salePageId.toString())
                    }
                }
            }
            ProductStatus.IsClosed, ProductStatus.UnListing -> {
                mView.showCartCount(R.string.salepage_not_available)
            }
            ProductStatus.NoStart -> {
                mView.showCartCount(R.string.salepage_not_start)
            }
            ProductStatus.SoldOut -> {
                when {
                    // A sold-out page offers the back-in-stock flow only when its sold-out action
                    // matches the alert type, ignoring case, and SKUs are enabled or present;
                    // otherwise it reports sold out.
                    salepage.soldOutActionType.equals(BackInStockType.BACK_IN_STOCK_ALERT.value, true) && (AppConfig.isSkuEnabled || salepage.hasSKU()) -> {
                        mView.showSalePageWithMode(salepage, mMode)
                        mView.showDialog(mMode.link, mMode.imageUrl, salepage.salePageId.toString())
                    }
                    else -> {
                        mView.showCartCount(R.string.btn_label_soldout)
                    }
                }
            }
            else -> {}
        }
    }
}
