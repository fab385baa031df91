/*
 * Adapts basket-layout events into calls on the detail fragment. Item edits open the delete
 * dialog, quantity requests adjust the layout's counts, checkout and login toggle the progress
 * bar, errors finish the activity, and basket updates navigate through a login route. The class
 * holds no state of its own. Every callback reads or changes the fragment, its presenter, its
 * basket layout or its view-pager adapter, and the calls that use getString need the fragment
 * attached to a context.
 */
package promotion.detail.presenter

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import app.promotion.R
import app.navigation.route.NavigationRoutes
import app.prompt.AppUtils
import app.ui.theme.showNoCancelDialog
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import java.math.BigDecimal

class PromoteBasketActions(
        private val fragment: PromoteDetailFragment
) : PromotionBasketLayout.BasketListener {

    /**
     * Item changes and quantity changes both open the basket delete dialog with the same values,
     * passed with the title first.
     */
    override fun onItemChanged(itemId: Long, skuId: Long, title: String, qty: Int) {
        fragment.showBasketDeleteDialog(title, itemId, skuId, qty)
    }

    override fun onItemAdded(itemId: Long) {
        fragment.onBasketItemRemoved(itemId)
    }

    override fun onItemAddRequest(salePageId: Int, itemId: Int, skuProperty: String, price: BigDecimal, imgUrl: String,
                                  title: String, quantity: Int) {
        fragment.basketLayout.updateItemQty(salePageId, itemId, -1)
    }

    override fun onCheckout() {
        fragment.showProgressBar()
    }

    override fun onLoginRequest() {
        fragment.hideProgressBar()
    }

    override fun onItemQtyChanged(itemId: Long, skuId: Long, qty: Int, title: String) {
        fragment.showBasketDeleteDialog(title, itemId, skuId, qty)
    }

    /**
     * The dialog's button finishes the host activity; the ?. call does nothing if the fragment no
     * longer has an activity by then.
     */
    override fun onError(errMsg: String) {
        showNoCancelDialog(fragment.context, errMsg, DialogInterface.OnClickListener { dialog, which ->
            fragment.activity?.finish()
        })
    }

    override fun onBasketUpdated() {
        // The bundle carries the presenter's shop id as the promotion id and its single-SKU flag
        // as the shopping-cart flag; the key strings must match exactly whatever reads them.
        val bundle = Bundle()
        bundle.putInt("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", fragment.presenter.shopId)
        bundle.putBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", fragment.presenter.isSingleSkuMode)

        // Builds a route from the new-promotion scheme string and the bundle, then navigates with
        // the fragment's context.
        val uri = NavigationRoutes.loginRouteFor(null, fragment.getString(R.string.scheme_new_promotion), bundle)
        uri.navigate(fragment.context)
    }

    override fun onItemUpdate(salePageId: Int, itemId: Int, skuProperty: String, price: BigDecimal, imgUrl: String,
                              title: String, quantity: Int) {
        fragment.basketLayout.updateItemQty(salePageId, itemId, +1)
    }

    override fun onBasketDataChanged() {
        // Badges are cleared first, so tabs with no basket items end up empty rather than keeping
        // a stale count.
        fragment.mViewPagerAdapter.tabs?.forEach { it.badgeText = "" }

        fragment.basketLayout.getGroupedBasketItemList().keys.forEach { tagId ->
            var qtyTotalPaged = 0
            fragment.basketLayout.getGroupedBasketItemList()[tagId]?.forEach { qtyTotalPaged += it.qty }

            // Only the first tab whose tagId matches gets the badge; a tag with no matching tab is
            // skipped.
            fragment.mViewPagerAdapter.tabs?.firstOrNull { promotionData -> promotionData.tagId == tagId }?.let {
                // Totals above 99 collapse to "99+" (e.g. 120 shows 99+), 0 shows no badge, and
                // anything else shows the number, e.g. 7 shows "7".
                val badgeText = when {
                    qtyTotalPaged > 99 -> "99+"
                    qtyTotalPaged == 0 -> ""
                    else -> qtyTotalPaged.toString()
                }
                it.badgeText = badgeText
            }
        }
        // The adapter is notified once, after every badge has been set, rather than once per tab.
        fragment.mViewPagerAdapter.notifyDataSetChanged()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onItemRemoved(size: Int) {
        AppUtils.showShortToast(fragment.context, fragment.getString(
                R.string.promote_selling_qty_message, size.toString()))
    }

    override fun onTrackEvent(ga: String) {
    }
}
