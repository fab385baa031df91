/*
 * Lists what the presenter asks of the screen: drawing rows and bars, sending the item changes it
 * is handed, dialogs and navigation. The presenter calls showProgressBar when a load starts and
 * hideProgressBar when it ends or a quantity change is refused.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.content.DialogInterface
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointData
import com.torlanix.module.shoppingcart.ui.checksalepage.retailstore.RetailStoreInfoWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.shipping.ShippingFooterController
import java.math.BigDecimal

/**
 * The cart's first step (the items) as its presenter drives it: the item list, the item requests
 * (quantity, delete, move to favourites), the totals bar, the retail store bar, the loyalty point
 * footer, dialogs and the way on to checkout.
 */
interface ShoppingCartCheckSalePageView {
    /**
     * The presenter passes its own row list object, which it later changes through insertItem and
     * showCart.
     */
    fun showShoppingCartList(shoppingCartDataList: ArrayList<ShoppingCartListItem>)

    /**
     * The wrapper already holds the new quantity; previousQty is the one before, e.g. 3 when
     * increaseQty made it 4.
     */
    fun updateItemQty(wrapper: SalePageItemWrapper, previousQty: Int)

    /**
     * The presenter passes an empty optionalTypeDef and 0; position is -1 for sold-out items and
     * for wrappers not in its list.
     */
    fun deleteItem(wrapper: SalePageItemWrapper, optionalTypeDef: String, optionalTypeId: Int, position: Int)

    fun moveItemToFavorite(wrapper: SalePageItemWrapper, optionalTypeDef: String, optionalTypeId: Int, position: Int)

    fun showDeleteOrMoveDialog(wrapper: SalePageItemWrapper, status: Int, position: Int)

    fun showSoldOutDialog(cart: ShoppingCartV4?, soldOutList: List<TelreMex>)

    fun showCannotShippingDialog()

    fun showStep1ApiError()

    fun showConfirmDialog(message: String, positiveClick: DialogInterface.OnClickListener, neutralClick: DialogInterface.OnClickListener)

    fun showOkDialog(message: String)

    fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener?)

    fun showToast(message: String, duration: Int)

    fun showNotSelectedShippingMessage()

    fun showUnderShippingLimit(priceLimit: BigDecimal)

    fun showOverShippingLimit(priceLimit: BigDecimal)

    fun hideBottomError()

    fun showBottomErrorNoSpace()

    fun hideBottomErrorNoSpace()

    fun showBubbleHint(message: String)

    fun hideBubbleHint()

    fun showProgressBar()

    fun hideProgressBar()

    fun hideAllViews()

    fun updateTopBar(shoppingCartV4: ShoppingCartV4)

    fun enableNextStepButton()

    fun disableNextStepButton()

    fun showRetailStoreInfo(wrapper: RetailStoreInfoWrapper)

    fun hideRetailStoreInfo()

    fun getShippingFooterController(): ShippingFooterController

    /**
     * The presenter reads only the first value, the checked state.
     */
    fun setupLoyaltyPoint(data: LoyaltyPointData, onDataChanged: (Boolean, BigDecimal, BigDecimal) -> Unit)

    fun showUnReachPurchaseExtra(unReachPurchaseExtraAmount: BigDecimal)

    /**
     * The presenter calls it only with a cart already loaded.
     */
    fun navigateToCheckout(shoppingCart: ShoppingCartV4?)

    fun navigateToLogin()
}
