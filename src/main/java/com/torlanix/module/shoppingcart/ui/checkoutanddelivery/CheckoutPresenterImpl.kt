/*
 * Once the shopper taps a row, the presenter's own selected positions decide which row shows as
 * picked, no longer the selection the server reports. Each tap updates CheckoutDataSource and asks
 * for a recalculation, and each reply is rendered into wrapper lists passed to CheckoutView. All
 * requests share one CompositeDisposable that is cleared on stop and destroy, and showProgress
 * brackets each request.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import app.api.ApiReturnCode
import app.config.AppConfig
import app.delivery.links.AppConfigFlags
import app.payment.ThirdPartySDKPayment
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.IAbsShoppingCart
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

/**
 * Drives the checkout-and-delivery step: shows the cart's pay types and shipping types, sends each
 * choice to the server for a recalculated cart, and on the next step confirms the order, whose reply
 * opens the pay-ready page. The taps on pay and shipping rows are counted for the analytics event
 * of the next step.
 */
class CheckoutPresenterImpl(
    private val view: CheckoutView,
    private val source: CheckoutDataSource
) : CheckoutPresenter {
    private val disposables = CompositeDisposable()
    private var controller: IAbsShoppingCart? = null
    /**
     * These lists are rebuilt on every render, and onNextStep and onShippingItemDetail read them,
     * so both act on the last rendered reply.
     */
    private val checkoutWrappers = ArrayList<CheckoutWrapper>()
    private val shippingWrappers = ArrayList<ShippingWrapper>()
    /**
     * Each stays -1 until the shopper taps a row of that list; while it is -1, render takes the
     * selection from the server's reply.
     */
    private var selectedPayPosition = -1
    private var selectedShippingPosition = -1
    /**
     * The counts last for the presenter's whole life, are not reset after a checkout, and go to
     * the view with the checkout outcome.
     */
    private var payClickCount = 0
    private var shippingClickCount = 0

    override fun attachController(controller: IAbsShoppingCart) {
        this.controller = controller
    }

    override fun onCheckoutItemChanged(position: Int, displayPayTypeId: Long) {
        payClickCount++
        selectedPayPosition = position
        // The choice is stored in the data source before recalculating, so the request carries it.
        source.selectPayType(position, displayPayTypeId)
        recalculate()
    }

    override fun onShippingItemSelected(position: Int) {
        shippingClickCount++
        selectedShippingPosition = position
        source.selectShippingType(position)
        recalculate()
    }

    /** Opens the shipping rules page of the row's first delivery type. */
    override fun onShippingItemDetail(index: Int) {
        // Nothing happens for an index outside the rendered list or for a row without a delivery
        // type id.
        val deliveryTypeId = shippingWrappers.getOrNull(index)?.displayType?.deliveryTypeList?.firstOrNull()?.id ?: return
        view.openUrl(AppConfigFlags.getOverseaShippingUrl(AppConfig.versionCode, deliveryTypeId, true))
    }

    /**
     * Google Pay is set up first and the order goes out once it is ready; every other pay type
     * sends the order at once.
     */
    override fun onNextStep() {
        // Only the first selected wrapper counts; with none selected, payType is null and an empty
        // type string is sent.
        val payType = checkoutWrappers.firstOrNull { it.isSelected }?.displayType
        if (StatisticsTypeDef.from(payType?.statisticsTypeDef) == StatisticsTypeDef.GooglePay) {
            view.startThirdPartyPayment(StatisticsTypeDef.GooglePay, object : ThirdPartySDKPayment.PaymentCallback {
                override fun onSuccess() {
                    sendCheckout(StatisticsTypeDef.GooglePay.value)
                }

                override fun onFailure(msg: String) {
                    // On failure no order is sent, and the view reports Google Pay as unavailable.
                    view.showGooglePayNotAvailable(StatisticsTypeDef.GooglePay.value)
                }
            })
        } else {
            sendCheckout(payType?.statisticsTypeDef ?: "")
        }
    }

    override fun onResume() {
        // Recalculates with the choices the data source already holds, refreshing the lists after
        // onStop dropped any pending replies.
        recalculate()
    }

    /** Replies that arrive while the screen is stopped are dropped; onResume asks again. */
    override fun onStop() {
        disposables.clear()
        // The spinner is hidden here because cleared requests never reach their own
        // showProgress(false).
        view.showProgress(false)
    }

    /** The view goes (a declaration page over it, say); the fragment and this presenter stay for its return. */
    override fun onDestroy() {
        disposables.clear()
        controller = null
    }

    private fun recalculate() {
        view.showProgress(true)
        disposables.add(source.calculate().subscribe({ cart ->
            view.showProgress(false)
            render(cart)
        }, {
            view.showProgress(false)
            // Network and parse failures of the recalculation end here, and the last rendered
            // lists stay on screen.
            view.showStep2ApiError()
        }))
    }

    /**
     * A confirmed order goes on to the pay-ready page; a reply that still carries the page address
     * shows its message first and goes on when the shopper continues; any other reply is an error.
     */
    private fun sendCheckout(statisticsTypeDef: String) {
        view.showProgress(true)
        disposables.add(source.checkout().subscribe({ returnCode: ReturnCode ->
            view.showProgress(false)
            when {
                // A ReturnCode of API0001, in any letter case, marks success.
                ApiReturnCode.API0001.name.equals(returnCode.ReturnCode, ignoreCase = true) ->
                    view.onPayOptionConfirmed(returnCode, statisticsTypeDef, payClickCount, shippingClickCount)
                // Example: a non-success code whose Data holds the page address goes to
                // showPayReturnError, while empty Data falls through to the plain error message.
                !returnCode.Data.isNullOrEmpty() ->
                    view.showPayReturnError(returnCode, statisticsTypeDef, payClickCount, shippingClickCount)
                else -> view.showCheckoutError(returnCode.Message ?: "")
            }
        }, {
            view.showProgress(false)
            view.showStep2ApiError()
        }))
    }

    private fun render(cart: ShoppingCartV4) {
        val data = cart.shoppingCartData
        // A reply without the success code or without data shows its message and leaves the
        // previous lists untouched.
        if (!ApiReturnCode.API0001.name.equals(cart.returnCode, ignoreCase = true) || data == null) {
            view.showErrorDialog(cart.message ?: "")
            return
        }
        val checkoutType = data.checkoutType
        val selectedPay = data.selectedCheckoutPayTypeGroup
        checkoutWrappers.clear()
        // Example: before any tap, if the server's selected group has statisticsTypeDef X, the row
        // with X is selected; after a tap on row 2, only index 2 is selected.
        checkoutType?.displayPayTypeList?.forEachIndexed { index, payType ->
            val selected = if (selectedPayPosition >= 0) index == selectedPayPosition
            else selectedPay != null && selectedPay.statisticsTypeDef == payType.statisticsTypeDef
            checkoutWrappers.add(CheckoutWrapper(payType, selected))
        }
        val selectedShipping = data.selectedCheckoutShippingTypeGroup
        shippingWrappers.clear()
        // Shipping falls back one step further: with no tap and no selected group from the server,
        // a row is picked when any of its delivery types is marked selected.
        checkoutType?.displayShippingTypeList?.forEachIndexed { index, shippingType ->
            val selected = if (selectedShippingPosition >= 0) index == selectedShippingPosition
            else if (selectedShipping != null) selectedShipping.shippingProfileTypeDef == shippingType.shippingProfileTypeDef
            else shippingType.deliveryTypeList?.any { it.isSelected == true } == true
            shippingWrappers.add(ShippingWrapper(shippingType, selected))
        }
        view.renderCheckoutList(checkoutWrappers)
        view.renderShippingList(shippingWrappers)
        view.showSummary(data)
        view.setDisplayMessage(checkoutType?.displayMessage ?: "")
        val area = data.selectedShippingArea
        // The overseas block needs both the flag and a selected area, and a missing weight shows
        // as zero.
        if (data.hasOverseaSalePage == true && area != null) {
            view.showOverseaSummary(area.name ?: "", data.totalWeight ?: BigDecimal.ZERO)
        } else {
            view.hideOverseaSummary()
        }
        // The footer always shows, using an empty name and a zero total when the cart lacks them.
        view.showFooterTotal(area?.name ?: "", data.totalPayment ?: BigDecimal.ZERO)
    }
}
