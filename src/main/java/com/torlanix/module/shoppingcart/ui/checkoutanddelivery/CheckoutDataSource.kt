/*
 * Holds the shopper's pay and delivery choices for the checkout step and sends them, with the
 * current cart, as one JSON request for either recalculation or checkout. The shoppingCart
 * property prefers the last recalculated cart, so each new request builds on the server's latest
 * reply. Every choice is also mirrored into the data manager when it is made.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import app.config.AppConfig
import app.core.base.data.cart.IShoppingCartDataManager
import app.repository.ShoppingCartRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import io.reactivex.Flowable

/**
 * The cart of the checkout step: the cart that the items step left in the data manager,
 * recalculated by the server with the pay type and delivery types the shopper picks here. The
 * choices are handed to the data manager too, so the other cart screens see them.
 */
class CheckoutDataSource(private val dataManager: IShoppingCartDataManager) {
    private val gson = Gson()
    /**
     * The values -1 and 0 mean no pay type has been picked yet, and they go into the request as
     * they are.
     */
    private var selectedPayTypeIndex = -1
    private var selectedDisplayPayTypeId = 0L
    /**
     * Keyed by shipping row index; each value maps a delivery type id, as text, to whether that
     * type is picked.
     */
    private val selectedDeliveryTypes = HashMap<Int, HashMap<String, Boolean>>()

    private var calculatedCart: ShoppingCartV4? = null

    /** The last recalculated cart, else the one the data manager holds; null before any was loaded. */
    val shoppingCart: ShoppingCartV4?
        get() = calculatedCart ?: dataManager.shoppingCart

    fun selectPayType(position: Int, displayPayTypeId: Long) {
        selectedPayTypeIndex = position
        selectedDisplayPayTypeId = displayPayTypeId
        dataManager.setSelectedPayType(position, displayPayTypeId)
    }

    /** Picks every delivery type of shipping row [position] and none of the other rows. */
    fun selectShippingType(position: Int) {
        // Without a loaded cart or a shipping list, no choice is stored.
        val shippingTypes = shoppingCart?.shoppingCartData?.checkoutType?.displayShippingTypeList ?: return
        // Example: rows 0 and 1 with delivery ids 7 and 9, picked at position 1, give {0: {"7":
        // false}, 1: {"9": true}}.
        shippingTypes.forEachIndexed { index, shippingType ->
            val selection = HashMap<String, Boolean>()
            shippingType.deliveryTypeList?.forEach { deliveryType ->
                deliveryType.id?.let { selection[it.toString()] = index == position }
            }
            selectedDeliveryTypes[index] = selection
            // Each row's map replaces the earlier one for that index, both here and in the data
            // manager.
            dataManager.updateSelectedDeliveryTypes(index, selection)
        }
    }

    /** The cart recalculated with the current choices; an error when no cart has been loaded. */
    fun calculate(): Flowable<ShoppingCartV4> {
        // The error is emitted downstream rather than thrown, so subscribers receive it in their
        // error handler.
        val request = buildRequest() ?: return Flowable.error(IllegalStateException("no shopping cart loaded"))
        // The reply is parsed with Gson and cached by doOnNext, so later requests carry the
        // recalculated cart.
        return ShoppingCartRepository.calculateShoppingCart(request)
            .map { gson.fromJson(it, ShoppingCartV4::class.java) }
            .doOnNext { calculatedCart = it }
    }

    /** Sends the choices as the order to pay; the reply's Data is the pay-ready page address. */
    fun checkout(): Flowable<ReturnCode> {
        val request = buildRequest() ?: return Flowable.error(IllegalStateException("no shopping cart loaded"))
        return ShoppingCartRepository.checkout(request)
    }

    private fun buildRequest(): String? {
        val cart = shoppingCart ?: return null
        val request = JsonObject()
        request.addProperty("shopId", AppConfig.shopId)
        request.addProperty("selectedPayTypeIndex", selectedPayTypeIndex)
        request.addProperty("displayPayTypeId", selectedDisplayPayTypeId)
        // The map is serialized as a nested object keyed by row index, next to the whole cart
        // object.
        request.add("selectedDeliveryTypes", gson.toJsonTree(selectedDeliveryTypes))
        request.add("shoppingCart", gson.toJsonTree(cart))
        return request.toString()
    }
}
