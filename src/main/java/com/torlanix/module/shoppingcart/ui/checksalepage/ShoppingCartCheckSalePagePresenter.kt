/*
 * Declares what the cart's first step needs from its presenter. The implementation keeps the row
 * list and reloads the cart from the server. It checks quantity changes and hands deletes and
 * moves back to the view, which sends them.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.os.Bundle
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * What the cart's first step asks of its presenter: loading and reloading the cart, the item list
 * it keeps (rows inserted or removed by the screen), the item actions and the next step.
 */
interface ShoppingCartCheckSalePagePresenter {
    fun loadShoppingCart()

    fun reload()

    fun refreshShoppingCart()

    fun resume()

    fun handleArguments(arguments: Bundle?)

    fun getShoppingCart(): ShoppingCartV4?

    /** The position of the last row whose view type is one of [viewTypes]; -1 when there is none. */
    fun getLastPositionOfViewTypes(vararg viewTypes: Int): Int

    fun insertItem(position: Int, item: ShoppingCartListItem)

    /**
     * The implementation drops the row from its list, then loads the whole cart again.
     */
    fun removeItem(wrapper: SalePageItemWrapper, position: Int)

    fun increaseQty(wrapper: SalePageItemWrapper)

    fun decreaseQty(wrapper: SalePageItemWrapper)

    /**
     * The implementation copies the wrapper's quantity onto its sale page here.
     */
    fun onQtyUpdated(wrapper: SalePageItemWrapper)

    /**
     * The implementation looks up the row's current index in its list and passes it on to the
     * view's deleteItem.
     */
    fun deleteItem(wrapper: SalePageItemWrapper, status: Int)

    fun moveItemToFavorite(wrapper: SalePageItemWrapper, status: Int)

    fun deleteBySalePageId(salePageId: Int?)

    fun removeSoldOutItems(cart: ShoppingCartV4?, soldOutList: List<TelreMex>, showMessage: Boolean)

    fun onNextStepClick()
}
