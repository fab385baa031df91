/*
 * Coupon row with a live take button. bindCoupon renders the coupon and then either hands the
 * button and mLoading to the exchange animator or sets the final state directly: taken with a gift
 * button, or not taken with an enabled take button. A take click is forwarded to
 * onClickExchangeListener, and the gift button opens the coupon detail page. The companion helpers
 * let ExchangeAnimationListener apply these end states after the animation.
 */
package app.coupon.ui.item

import android.content.Context
import android.view.View
import app.coupon.R
import app.coupon.model.Coupon
import app.coupon.nav.args.AppRoutes
import app.ui.theme.CmsColor

class TakeCouponItemView(context: Context) : BaseCouponItemView(context, null, 0) {

    var onClickExchangeListener: ExchangeClickListener? = null

    /**
     * Nullable so it can be cleared; ExchangeAnimationListener then skips its fade-in.
     */
    var exchangeAnimator: ExchangeAnimator? = ExchangeAnimator()

    override fun applyStyle() {
        val starDrawable = resources.getDrawable(R.drawable.ic_star_shape_black, null)
        memberLevel.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
    }

    override fun setupExchangeButton(point: Double) {
        exchangeButton.visibility = View.VISIBLE
        exchangeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads coupon at click time, so a rebound row reports its current coupon; nothing
                // happens when no listener is set.
                onClickExchangeListener?.onClickExchange(coupon)
            }
        })
        exchangeButton.text = context.getString(R.string.coupon_list_item_take)
        exchangeButton.isEnabled = true
        CmsColor.getInstance().applyButtonStyle(exchangeButton)
    }

    fun bindCoupon(coupon: Coupon?, animate: Boolean, isTakeGift: Boolean) {
        // A null coupon throws here before any view state changes.
        renderCoupon(coupon!!)
        if (animate) {
            exchangeAnimator?.animateExchange(exchangeButton, mLoading)
        } else {
            if (isTakeGift) {
                showTakenState()
                showTakeGiftButton()
            } else {
                showNotTakenState()
                exchangeButton.visibility = View.VISIBLE
                mLoading.visibility = View.GONE
                exchangeButton.text = context.getString(R.string.coupon_list_item_take)
                exchangeButton.isEnabled = true
                CmsColor.getInstance().applyButtonStyle(exchangeButton)
            }
        }
    }

    fun showTakeGiftButton() {
        exchangeButton.visibility = View.VISIBLE
        exchangeButton.text = context.getString(R.string.take_gift_right_now)
        CmsColor.getInstance().applyButtonStyle(exchangeButton)
        // Replaces the take listener set in setupExchangeButton, so clicks now open the detail
        // page with the fixed gift-list source argument.
        exchangeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val giftDetail = AppRoutes.routeCouponDetail(
                    coupon.couponId,
                    coupon.slaveId,
                    "arg_from_direct_gift_coupon_list"
                )
                giftDetail.navigate(context, null)
            }
        })
        exchangeButton.isEnabled = true
    }

    companion object {
        @JvmStatic
        fun showTakeGiftAnimated(couponItem: TakeCouponItemView) {
            couponItem.showTakeGiftButton()
        }

        @JvmStatic
        fun showNotYetStartedButton(couponItem: TakeCouponItemView) {
            couponItem.exchangeButton.visibility = View.VISIBLE
            couponItem.exchangeButton.text = couponItem.context.getString(R.string.gift_coupon_not_yet_started)
            // Shown disabled on the invalid background; the click listener below opens the same
            // detail page as the gift button.
            couponItem.exchangeButton.isEnabled = false
            couponItem.exchangeButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg)
            couponItem.exchangeButton.setOnClickListener(TakeGiftClickListener(couponItem))
        }
    }
}
