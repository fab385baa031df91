/*
 * Loading runs in a fixed order: wait for any pending calculation, ask the data manager to load,
 * fetch the cart JSON, parse it with Gson and rebuild the rows. The row list is one ArrayList
 * object passed to the view, and insertItem adds to it too. Quantity changes are checked here and
 * handed to the view, whose answer comes back through onQtyUpdated. The loading flag and the data
 * manager's cart state decide whether resume reloads.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.os.Bundle
import app.ApiClientManager
import app.config.AppConfig
import app.core.base.data.cart.IShoppingCartDataManager
import app.preferences.PreviewPagePrefs
import app.preferences.PromoCodePrefs
import app.repository.ShoppingCartRepository
import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import com.google.gson.Gson
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.LoyaltyPoint
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivityCallback
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.GeneralItem
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointData
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.BuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.CouponSelectorEntry
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.DeliverySoftDescriptionWarning
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.ThresholdBuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.TpCard
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import loyalty.point.viewmodel.LoyaltyPointViewType
import java.math.BigDecimal

/**
 * The cart's first step: loads the member's cart from the shop server, turns its sale pages into
 * item rows, and hands quantity changes, deletes and moves to the view, which sends them. The data
 * manager is asked to load the same cart, so the later steps read it from there.
 */
class ShoppingCartCheckSalePagePresenterImpl(
    private val view: ShoppingCartCheckSalePageView,
    private val dataManager: IShoppingCartDataManager?,
    private val activityCallback: ShoppingCartActivityCallback?
) : ShoppingCartCheckSalePagePresenter {
    private val gson = Gson()
    private val requests = CompositeDisposable()
    /**
     * The rows in list order; showCart rebuilds it, and every position this class reports is an
     * index into it.
     */
    private val items = ArrayList<ShoppingCartListItem>()
    /**
     * The last parsed cart, null before the first answer; it is kept even when all views are
     * hidden.
     */
    private var shoppingCart: ShoppingCartV4? = null
    /** A load is on its way: resume() starts no second one (each would add the buy-extra rows). */
    private var loading = false

    override fun loadShoppingCart() {
        // Set before the wait begins, so a resume during the wait or the fetch starts no second
        // load; both outcomes of the fetch clear it.
        loading = true
        view.showProgressBar()
        // after a recalculation still in flight has answered, so that the server has the new choices first
        requests.add((dataManager?.awaitCalculation() ?: Completable.complete()).subscribe { requestCart() })
    }

    private fun requestCart() {
        dataManager?.requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart)
        val context = ApiClientManager.appContext
        val promoCodePrefs = PromoCodePrefs(context)
        // The request carries the app version, build type, preview type and any stored promo code
        // with its pool group id.
        requests.add(ShoppingCartRepository.getShoppingCart(
            AppConfig.version,
            AppConfig.getBuildType(),
            PreviewPagePrefs.getInstance(context).getCurrentPreviewType(),
            promoCodePrefs.promoCode,
            promoCodePrefs.promoCodePoolGroupId
        ).subscribe({ json ->
            loading = false
            showCart(gson.fromJson(json, ShoppingCartV4::class.java))
        }, {
            // The error case clears the flag as well, and the error message takes the place of the
            // progress bar.
            loading = false
            view.hideProgressBar()
            view.showStep1ApiError()
        }))
    }

    /**
     * Rows are rebuilt from scratch, each sale page of each group becoming a GeneralItem whatever
     * its kind; example: groups with 2 and 1 sale pages give rows 0 to 2, and a coupon entry, if
     * any, goes at 3.
     */
    private fun showCart(cart: ShoppingCartV4?) {
        shoppingCart = cart
        val data = cart?.shoppingCartData
        items.clear()
        data?.salePageGroupList?.forEach { group ->
            group.telreMex?.forEach { items.add(GeneralItem(it)) }
        }
        // An empty cart is treated like a missing one: no list, loyalty footer or sold-out dialog
        // is shown.
        if (cart == null || items.isEmpty()) {
            view.hideAllViews()
            return
        }
        // the member's coupons: a line under the items opens the selector
        val coupons = data?.eCouponCouponDetailList.orEmpty()
        if (data != null && data.isEnableECouponSelect && coupons.isNotEmpty()) {
            // The entry shows the text of the coupon whose Id equals the selected slave id; when
            // none matches, its text is empty.
            items.add(CouponSelectorEntry(coupons.firstOrNull { it.Id == data.selectedECouponSlaveId }?.TicketDisplayText ?: ""))
        }
        view.showShoppingCartList(items)
        view.updateTopBar(cart)
        view.hideProgressBar()
        view.enableNextStepButton()
        showLoyaltyPoint(data?.loyaltyPoint)
        // the buy-extra rows under the items; the amount the cart still lacks for the threshold row's offers
        view.showUnReachPurchaseExtra(data?.unReachPurchaseExtraAmount ?: BigDecimal.ZERO)
        // The sold-out dialog comes after the list and bars; with showMessage true nothing is
        // removed until the shopper answers.
        val soldOut = data?.SoldoutTelreMex.orEmpty()
        if (soldOut.isNotEmpty()) {
            removeSoldOutItems(cart, soldOut, true)
        }
    }

    /** The member's points offer in the footer: checked, the points go with the cart to the next calculation. */
    private fun showLoyaltyPoint(points: LoyaltyPoint?) {
        if (points == null || !points.IsEnableOption) return
        val item = LoyaltyPointItem(
            type = LoyaltyPointViewType.PointCheckBox,
            title = points.Description ?: "",
            description = points.RuleDescription ?: "",
            price = points.DiscountPrice ?: BigDecimal.ZERO,
            usablePoints = points.Points ?: BigDecimal.ZERO,
            isChecked = points.IsUsing
        )
        // Only the checked state is used, sent to the data manager under key 0L; the two amounts
        // the view passes are ignored.
        view.setupLoyaltyPoint(LoyaltyPointData(item)) { checked, _, _ ->
            dataManager?.setCouponPoints(hashMapOf(0L to checked))
        }
    }

    override fun reload() {
        loadShoppingCart()
    }

    override fun refreshShoppingCart() {
        loadShoppingCart()
    }

    /** Reloads when the cart was changed elsewhere (another step or screen) since it was shown, unless a load is on its way. */
    override fun resume() {
        // Example: loading false, a cart kept and state Outdated reloads; any other state, or no
        // data manager, keeps the shown cart.
        if (!loading && shoppingCart != null && dataManager?.getCartState() == IShoppingCartDataManager.CartState.Outdated) {
            loadShoppingCart()
        }
    }

    /** The cart screen takes no arguments of its own; the list is rebuilt from the cart. */
    override fun handleArguments(arguments: Bundle?) {
    }

    override fun getShoppingCart(): ShoppingCartV4? = shoppingCart

    /**
     * Example: rows [GeneralItem, GeneralItem, coupon entry] with type 13 give 1; with 16 they
     * give -1.
     */
    override fun getLastPositionOfViewTypes(vararg viewTypes: Int): Int =
        items.indexOfLast { viewTypeOf(it) in viewTypes }

    /** Item rows are type 13, threshold buy-extra rows 16, buy-extra rows 17, other rows 0. */
    private fun viewTypeOf(item: ShoppingCartListItem): Int = when (item) {
        is SalePageItemWrapper -> 13
        is ThresholdBuyExtraWrapper -> 16
        is BuyExtraWrapper -> 17
        else -> 0
    }

    override fun insertItem(position: Int, item: ShoppingCartListItem) {
        items.add(position, item)
    }

    override fun removeItem(wrapper: SalePageItemWrapper, position: Int) {
        items.remove(wrapper)
        loadShoppingCart()
    }

    override fun increaseQty(wrapper: SalePageItemWrapper) {
        val previousQty = wrapper.qty
        val limit = wrapper.salePageItem.qtyLimit
        // A null limit, or one of zero or less, means no cap; example: limit 5 and qty 5 stop
        // here, qty 4 becomes 5 and the view gets 4 as the previous quantity.
        if (limit != null && limit > 0 && previousQty >= limit) {
            view.hideProgressBar()
            return
        }
        wrapper.qty = previousQty + 1
        view.updateItemQty(wrapper, previousQty)
    }

    override fun decreaseQty(wrapper: SalePageItemWrapper) {
        val previousQty = wrapper.qty
        // The quantity never goes below 1; at 1 only the progress bar is hidden.
        if (previousQty <= 1) {
            view.hideProgressBar()
            return
        }
        wrapper.qty = previousQty - 1
        view.updateItemQty(wrapper, previousQty)
    }

    override fun onQtyUpdated(wrapper: SalePageItemWrapper) {
        // Until the view reports the update, the sale page keeps the old quantity.
        wrapper.salePageItem.qty = wrapper.qty
    }

    override fun deleteItem(wrapper: SalePageItemWrapper, status: Int) {
        view.deleteItem(wrapper, "", 0, items.indexOf(wrapper))
    }

    override fun moveItemToFavorite(wrapper: SalePageItemWrapper, status: Int) {
        view.moveItemToFavorite(wrapper, "", 0, items.indexOf(wrapper))
    }

    override fun deleteBySalePageId(salePageId: Int?) {
        // No match gives -1, getOrNull then gives null and nothing is deleted.
        val position = items.indexOfFirst { salePageOf(it)?.salePageId == salePageId }
        val salePage = items.getOrNull(position)?.let { salePageOf(it) } ?: return
        // Item rows go as they are; a warning or TpCard row is wrapped in a new GeneralItem around
        // its sale page.
        val wrapper = items[position] as? SalePageItemWrapper ?: GeneralItem(salePage)
        view.deleteItem(wrapper, "", 0, position)
    }

    private fun salePageOf(item: ShoppingCartListItem): TelreMex? = when (item) {
        is SalePageItemWrapper -> item.salePageItem
        is DeliverySoftDescriptionWarning -> item.salePageItem
        is TpCard -> item.salePageItem
        else -> null
    }

    /** With showMessage the shopper is asked first; otherwise each sold-out item is deleted. */
    override fun removeSoldOutItems(cart: ShoppingCartV4?, soldOutList: List<TelreMex>, showMessage: Boolean) {
        if (showMessage) {
            view.showSoldOutDialog(cart, soldOutList)
            return
        }
        // Each item goes as a new GeneralItem with position -1, since these wrappers are not in
        // the row list.
        soldOutList.forEach { view.deleteItem(GeneralItem(it), "", 0, -1) }
    }

    override fun onNextStepClick() {
        val cart = shoppingCart ?: return
        view.navigateToCheckout(cart)
    }
}
