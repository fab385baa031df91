/*
 * The screen implements these and CheckoutPresenterImpl calls them, passing rebuilt wrapper lists
 * after each recalculation and the pay and shipping tap counts with the checkout outcomes.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.DialogInterface
import app.payment.ThirdPartySDKPayment
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import java.math.BigDecimal

/**
 * The checkout-and-delivery step as its presenter drives it: the pay type and shipping lists,
 * the totals, progress, and the outcomes of the checkout request and of third-party payments.
 */
interface CheckoutView {
    fun renderCheckoutList(checkoutWrapperList: List<CheckoutWrapper>)

    fun renderShippingList(shippingWrapperList: List<ShippingWrapper>)

    /**
     * Whether the presenter sends the checkout depends on which of the callback's methods,
     * onSuccess or onFailure, is called.
     */
    fun startThirdPartyPayment(typeDef: StatisticsTypeDef, cb: ThirdPartySDKPayment.PaymentCallback)

    fun showSummary(shoppingCartData: ShoppingCartData)

    fun showProgress(show: Boolean)

    fun showCheckoutError(errorText: String)

    fun showOfflineNetworkError()

    fun showOverseaSummary(selectedShippingArea: String, totalWeight: BigDecimal)

    fun hideOverseaSummary()

    fun showMessage(apiMessage: String)

    fun hasPackage(packageName: String, versionCode: Int): Boolean

    fun openUrl(url: String)

    fun showMessageDialog(apiMessage: String, clickListener: DialogInterface.OnClickListener)

    fun showThirdPartyNotInstalled(typeName: String, packageName: String)

    fun showGooglePayNotAvailable(typeName: String)

    fun setDisplayMessage(message: String)

    /**
     * The parameters globalPoint and shippingPoint receive the presenter's tap counts for pay rows
     * and for shipping rows.
     */
    fun showPayReturnError(returnCode: ReturnCode, statisticsTypeDef: String, globalPoint: Int, shippingPoint: Int)

    /**
     * Called when the reply carries the success code; the reply's Data holds the pay-ready page
     * address.
     */
    fun onPayOptionConfirmed(returnCode: ReturnCode, statisticsTypeDef: String, globalPoint: Int, shippingPoint: Int)

    fun showErrorDialog(apiMessage: String)

    /**
     * Receives an empty area name and a zero total when the cart lacks them.
     */
    fun showFooterTotal(selectedAreaName: String, totalPayment: BigDecimal)

    fun showStep2ApiError()

    /** The hint of the step's top bar: the "free" wording with a zero price. */
    val checkoutTopBarHint: String
}
