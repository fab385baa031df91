/*
 * Binds one gift-coupon row of the sale-page cart list. The holder looks up its item view through
 * bindView and gives it the page listener once, at construction. Each bind passes the cast wrapper
 * to setupView.
 */
package app.shoppingcart.checksalepage.viewholder

import android.view.View
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView
import app.common.view.binding.bindView
import app.navi.cart.CartItem
import app.shoppingcart.checksalepage.adapter.CartSalePageListener
import app.shoppingcart.checksalepage.holder.CartViewHolderBase
import app.shoppingcart.module.R

class GiftCouponViewHolder(itemView: View, listener: CartSalePageListener) : CartViewHolderBase(itemView) {

    val giftCouponItemView = itemView.bindView<SalePageGiftCouponItemView>(R.id.shoppingcart_salepage_item_view)

    init {
        // This is set once per holder, so rebinding a recycled holder keeps the same listener.
        giftCouponItemView.value.setOnItemClickListener(listener)
    }

    override fun bind(item: CartItem) {
        // The adapter must pair this holder with a GiftCouponSalePageWrapper or the cast throws.
        val giftCouponSalePageWrapper = item as GiftCouponSalePageWrapper
        giftCouponItemView.value.setupView(giftCouponSalePageWrapper)
    }
}
