/*
 * Handles the confirm tap in the SKU add-to-cart dialog. It reads the chosen property set, the
 * quantity and the SKU data from SkuAddCartView and its skuHelper. With a valid quantity, a
 * promotion-detail dialog posts a BasketSkuEvent and confirms, while other dialogs go through
 * addToCart. addToCart logs analytics and sends the cart request, including any points-pay option
 * chosen through PointsPayClickListener. With an invalid quantity on a sold-out SKU and
 * back-in-stock alerts on, the tap adds or removes an alert instead; every other case shows a
 * toast.
 */
package app.cart.dialog

import android.view.View
import app.R
import app.backinstock.alert.BackInStockAlertManager
import app.network.service.SalePageAppService
import app.prompt.AppUtils
import app.tracking.AnalyticsTracker
import app.util2.DebouncedClickListener
import app.util2.RxUtils
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.event.BasketSkuEvent
import common.util.ErrorReporter
import de.greenrobot.event.EventBus

class AddToCartAction(private val skuView: SkuAddCartView, debounceIntervalMs: Long) : DebouncedClickListener(debounceIntervalMs) {

    override fun onDebouncedClick(view: View) {
        try {
            // The selection is copied from selectedProp first, so every SKU lookup below uses the
            // current choice.
            skuView.selectedPropSet = skuView.selectedProp
            val maxQty = skuView.skuHelper.getMaxQty(skuView.skuHelper.getSkuId(skuView.selectedPropSet))
            val qty = skuView.qtyLayout.qty
            val skuId = skuView.skuHelper.getSkuId(skuView.selectedPropSet)
            val mainPicUrl = skuView.skuHelper.getImageUrl(skuId)
            val skuPropertySet = skuView.skuHelper.getSkuPropertySet(skuId)
            // Falls back to an empty name when propertyNames has no entry for the selected set.
            val skuName = skuView.skuHelper.propertyNames[skuView.selectedPropSet] ?: ""
            AppUtils.logCaller(" ---> skuId: " + skuView.skuHelper.getSkuId(skuView.selectedPropSet) + " , mSelectedPropSet: " + skuView.selectedPropSet + " , maxQty: " + maxQty + " , qty: " + qty)
            // Only quantities from 1 to the SKU's maximum go on. With maxQty 5, a qty of 0 or 6
            // fails, and a maxQty of 0 rejects every quantity.
            if (qty in 1..maxQty) {
                // Promotion-detail dialogs never call the cart service here. They post the SKU,
                // quantity, property name and price on the default EventBus, log the mode, then
                // confirm.
                if (skuView.skuType() == SkuAddCartView.AddCartType.PromotionDetail) {

                    val propValue = if (skuView.selectedPropSet != null) skuView.skuHelper.propertyNames[skuView.selectedPropSet] else ""
                    val basketSkuId = skuView.skuHelper.getSkuId(skuView.selectedPropSet)
                    val skuPropertySetForBasket = skuView.skuHelper.getSkuPropertySet(basketSkuId)
                    EventBus.getDefault().post(BasketSkuEvent(
                            basketSkuId,
                            qty,
                            propValue,
                            skuPropertySetForBasket.Price,
                            skuView.salePageData.title))

                    AnalyticsTracker.instance.sendEventParts(
                            skuView.mode.link,
                            skuView.mode.description,
                            skuView.salePageData.salePageId.toString())
                    skuView.notifyCallbackConfirm()
                } else {
                    val viewType = skuView.viewTypeForFA()
                    // Nothing is added when viewTypeForFA returns an empty string; no banner is
                    // passed from this path.
                    if (viewType.isNotEmpty()) {
                        addToCart(view, qty, skuId, skuPropertySet, skuName, viewType, null, mainPicUrl)
                    }
                }

                // Shows the progress bar once a valid quantity has been handled, whichever path
                // ran.
                if (skuView.progressBar.visibility == View.GONE) {
                    skuView.progressBar.visibility = View.VISIBLE
                }

            } else if (skuView.isBackInStockAlert &&
                    "" != skuView.selectedPropSet &&
                    skuPropertySet.SellingQty == 0) {

                // Reached only when alerts are enabled, a property set is chosen and the SKU has
                // no selling quantity left.
                val backInStockAlert = BackInStockAlertManager(skuView.context)
                // Any status other than CANCEL or NOTIFICATION gets the same prompt as an invalid
                // quantity.
                when (skuView.alertStatus()) {

                    SkuAddCartView.AlertStatus.CANCEL -> {
                        val viewType = skuView.viewTypeForFA()
                        val title = skuView.salePageData.title
                        // Both alert branches store viewType as lastSalePageId and clear lastSkuId
                        // before the request.
                        backInStockAlert.lastSalePageId = viewType
                        backInStockAlert.lastSkuId = null
                        backInStockAlert.removeAlert(skuView.salePageData.salePageId.toString(), skuId.toString(),
                                PlainFinishListener())
                        skuView.notifyCallbackConfirm()
                    }

                    SkuAddCartView.AlertStatus.NOTIFICATION -> {
                        val viewType = skuView.viewTypeForFA()
                        val title = skuView.salePageData.title
                        backInStockAlert.lastSalePageId = viewType
                        backInStockAlert.lastSkuId = null

                        if (ErrorReporter.isLoggedIn()) {
                            backInStockAlert.addAlert(skuView.salePageData.salePageId.toString(), skuId.toString(),
                                    PromotionFinishListener())
                            skuView.notifyCallbackConfirm()
                        } else {
                            // Guests get the login dialog, and the dialog stays open because
                            // notifyCallbackConfirm is not called.
                            backInStockAlert.showLoginDialog()
                        }
                    }

                    else -> AppUtils.showLongToast(skuView.context, skuView.context.getString(R.string.add_cart_choose_correct_prop_and_qty))
                }

            } else {
                AppUtils.showLongToast(skuView.context, skuView.context.getString(R.string.add_cart_choose_correct_prop_and_qty))
            }
        } catch (e: Exception) {
            // Any exception thrown while handling the tap, such as from a SKU lookup, is printed
            // and not rethrown.
            e.printStackTrace()
        }

    }

    /**
     * Empty callback: the result of addAlert is not acted on.
     */
    class PromotionFinishListener : BackInStockAlertManager.AddFinishListener {

        override fun onFinish() {
            // Do nothing.
        }
    }

    /**
     * Empty callback: the result of removeAlert is not acted on.
     */
    class PlainFinishListener : BackInStockAlertManager.RemoveFinishListener {

        override fun onFinish() {
            // Do nothing.
        }
    }

    /**
     * Add sale page to shopping cart.
     *
     * @param productImage   clicked view, used for its context
     * @param qty            product qty
     * @param skuId          selected skuId
     * @param skuName        selected skuValuesTitle
     */
    fun addToCart(productImage: View, qty: Int, skuId: Int, skuPropertySet: SKUPropertySet, skuName: String, viewType: String, banner: String?, mainPicUrl: String) {
        val price = skuPropertySet.Price.toDouble()
        // BuyNow dialogs log the raw add-to-cart event, which takes no quantity; all other types
        // log the variant with qty.
        if (SkuAddCartView.AddCartType.BuyNow.toString() == skuView.skuType()?.name) {
            AnalyticsTracker.instance.logFbAddToCartRaw(
                    productImage.context,
                    price,
                    skuView.salePageData.shopCategoryId,
                    skuView.salePageData.salePageId,
                    skuView.salePageData.title)
        } else {
            AnalyticsTracker.instance.logFbAddToCart(
                    productImage.context,
                    price,
                    skuView.salePageData.shopCategoryId,
                    skuView.salePageData.salePageId,
                    skuView.salePageData.title,
                    qty)
        }

        AnalyticsTracker.instance.logAddToCart(qty.toLong(), skuView.salePageData.salePageId.toString(),
                skuView.salePageData.title, price, skuId.toString(), skuName, viewType, banner, mainPicUrl)
        AnalyticsTracker.instance.sendEventParts(skuView.mode.link,
                skuView.mode.description,
                skuView.salePageData.salePageId.toString())

        // Recomputes the selection so the SKU id in the request matches the current choice, even
        // when this method is called on its own.
        skuView.selectedPropSet = skuView.selectedProp

        var pointsPayId = 0
        var promotion = ""

        // Looks for the pointsPayItems entry whose pointsPayValue equals lastSelectedProp. If none
        // matches or its points are 0, promotion stays empty and pointsPayId stays 0. For example,
        // a match with points 200 and id 7 sends "PointsPay" and 7.
        if (skuView.salePageData.isPointsPayProduct) {
            val checkStr = skuView.lastSelectedProp
            val isSelected = skuView.pointsPayItems.find {
                it.pointsPayValue == checkStr }

            if (isSelected != null && isSelected.points != 0) {
                promotion = "PointsPay"
                pointsPayId = isSelected.pointsPayId
            }
        }

        // The request is held in the view's composite disposable, and its result goes to
        // AddCartSubscriber along with the requested quantity.
        skuView.disposables.compositeDisposable.add(
                SalePageAppService.addCart(skuView.salePageData.shopId, skuView.salePageData.salePageId, skuView.skuHelper.getSkuId(skuView.selectedPropSet), qty, promotion, pointsPayId)
                        .compose(RxUtils.schedulersHandling())
                        .subscribeWith(AddCartSubscriber(skuView, qty)))
    }
}
