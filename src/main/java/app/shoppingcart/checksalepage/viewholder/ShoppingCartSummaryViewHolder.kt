/*
 * Fills the order summary row of the sale-page cart from a ShoppingCartWrapper. The constructor
 * sets the currency note and its dialog click once. bind formats the total, then shows or hides
 * each discount row (member tier, promotion, e-coupon, loyalty points) and the product count and
 * member card, and writes the payment total. Every discount row goes through showDiscount, which
 * makes its layout visible and prints the amount as negative.
 */
package app.shoppingcart.checksalepage.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.navi.cart.CartItem
import app.settings.locale.LanguageConfig
import app.shoppingcart.checksalepage.holder.CartViewHolderBase
import app.shoppingcart.module.R
import app.ui.theme.CmsColor
import app.ui.theme.showNoCancelDialog
import price.format.PriceFormatHelper
import java.math.BigDecimal

class ShoppingCartSummaryViewHolder(itemView: View) : CartViewHolderBase(itemView) {

    var totalPriceView = itemView.findViewById<TextView>(R.id.sale_item_totalprice)!!
    var discountSummaryView = itemView.findViewById<TextView>(R.id.discount_summary)!!
    var ecouponSummaryView = itemView.findViewById<TextView>(R.id.ecoupon_summary)!!
    var salePageCountView = itemView.findViewById<TextView>(R.id.summary_salepage_count)!!
    var totalPaymentView = itemView.findViewById<TextView>(R.id.summary_totalpayment)!!
    var memberLevelView = itemView.findViewById<TextView>(R.id.member_level)!!
    var memberLevelNameView = itemView.findViewById<TextView>(R.id.member_level_name)!!
    var memberDiscountSummaryView = itemView.findViewById<TextView>(R.id.member_discount_summary)!!
    var loyaltyPointSummaryView = itemView.findViewById<TextView>(R.id.loyalty_point_summary)!!

    var discountLayout = itemView.findViewById<RelativeLayout>(R.id.discount_layout)!!
    var ecouponLayout = itemView.findViewById<RelativeLayout>(R.id.ecoupon_layout)!!
    var loyaltyPointLayout = itemView.findViewById<RelativeLayout>(R.id.loyalty_point_layout)!!
    var memberDiscountLayout = itemView.findViewById<RelativeLayout>(R.id.member_discount_layout)!!

    var currencyDescView = itemView.findViewById<TextView>(R.id.check_salepage_summary_currency_desc)!!

    init {
        val languageConfig = LanguageConfig(itemView.context)
        // The currency note depends only on LanguageConfig, so it is written here and not on each
        // bind.
        currencyDescView.text = itemView.context.getString(R.string.shopping_cart_pay_use_ntd, languageConfig.baseCurrency2)

        currencyDescView.setOnClickListener(NtdDetailClickListener(itemView, languageConfig))

        // The red comes from CmsColor, which is passed the resource red as an argument.
        totalPaymentView.setTextColor(CmsColor.getInstance().getRegularRedColor(ContextCompat.getColor(itemView.context, R.color.cms_color_regularRed)))
    }

    override fun bind(item: CartItem) {
        val wrapper = item as ShoppingCartWrapper

        // Prices here are formatted with the currency and forced decimals, the same as the payment
        // total and discount amounts.
        val totalPriceString = PriceFormatHelper.parse(wrapper.shoppingCartData.totalPrice)
            .apply { withCurrency = true; forceDecimal = true }
            .toString()

        totalPriceView.text = totalPriceString

        val shoppingCartData = wrapper.shoppingCartData

        // crm member tier
        val memberTierPromotionDiscount = shoppingCartData.memberTierPromotionDiscount
        // Discounts arrive as negative amounts. Only a value below zero shows the row; zero or a
        // positive value hides it.
        if (memberTierPromotionDiscount < BigDecimal.ZERO) {
            showDiscount(memberDiscountLayout, memberDiscountSummaryView, memberTierPromotionDiscount)

            memberLevelNameView.text = itemView.context.getString(R.string.shopping_cart_summary_membership_discount)
        } else {
            memberDiscountLayout.visibility = View.GONE
        }

        // discount
        val normalPromotionDiscount =
            shoppingCartData.normalPromotionDiscount
                ?: BigDecimal.ZERO

        if (normalPromotionDiscount < BigDecimal.ZERO) {
            showDiscount(discountLayout, discountSummaryView, normalPromotionDiscount)
        } else {
            discountLayout.visibility = View.GONE
        }

        // ecoupon
        if (!shoppingCartData.hasActiveEcouponCode && shoppingCartData.eCouponCouponDetailList.size <= 0 || shoppingCartData.selectedECouponSlaveId == 0L) {
            ecouponLayout.visibility = View.GONE
        } else {
            val eCouponDiscount = shoppingCartData.eCouponDiscount
            showDiscount(ecouponLayout, ecouponSummaryView, eCouponDiscount)
        }

        // loyalty point

        val loyaltyPoint = shoppingCartData.loyaltyPoint
        val isUsingFansPay = wrapper.isUsingLoyaltyPoint()
        // The row shows when fans pay is in use, or when a non-null loyaltyPoint reports points
        // pay.
        if (isUsingFansPay || loyaltyPoint != null && loyaltyPoint.isUsingPointsPay) {
            var loyaltyPointsPayDiscount: BigDecimal =
                loyaltyPoint?.totalPointsPay?.totalDiscount ?: BigDecimal.ZERO

            // With fans pay the checkout discount is added on top, for example a total discount of
            // -50 plus a checkout discount of -20 gives -70.
            if (isUsingFansPay) {
                val checkoutDiscountPrice: BigDecimal = if (loyaltyPoint != null) loyaltyPoint.checkoutDiscountPrice else BigDecimal.ZERO
                loyaltyPointsPayDiscount = loyaltyPointsPayDiscount.add(checkoutDiscountPrice)
            }

            showDiscount(loyaltyPointLayout, loyaltyPointSummaryView, loyaltyPointsPayDiscount)
        } else {
            loyaltyPointLayout.visibility = View.GONE
        }

        // product count
        val salePageCount = shoppingCartData.salePageCount
        // Only an explicit zero takes this branch. INVISIBLE keeps the view's space, unlike GONE.
        if (salePageCount != null && salePageCount == 0) {
            salePageCountView.visibility = View.INVISIBLE
        } else {
            salePageCountView.visibility = View.VISIBLE
            salePageCountView.text = itemView.context.getString(R.string.shoppingcart_shipping_qty_product, salePageCount.toString())
        }

        // Crm Exclusive
        if (shoppingCartData.hasCrmShopContract()) {
            memberLevelView.visibility = View.VISIBLE

            memberLevelView.text = shoppingCartData.crmMemberTier.crmShopMemberCardName
        } else {
            memberLevelView.visibility = View.GONE
        }

        // total payment
        val subTotalPayment = PriceFormatHelper.parse(shoppingCartData.subTotalPayment)
            .apply { withCurrency = true; forceDecimal = true }
            .toString()

        totalPaymentView.text = subTotalPayment

        // Hide NTD
        if (AppConfig.hideCurrencyDesc) {
            currencyDescView.visibility = View.GONE
        }
    }

    fun showDiscount(layout: RelativeLayout, view: TextView, decimal: BigDecimal) {
        layout.visibility = View.VISIBLE

        // abs().negate() forces a minus sign, so both 30 and -30 show as the negative amount.
        val discountString = PriceFormatHelper.parse(decimal.abs().negate())
            .apply {
                withCurrency = true
                forceDecimal = true
            }
            .toString()

        view.text = discountString
    }

    /**
     * Opens a dialog through showNoCancelDialog with the currency detail text, which takes
     * baseCurrency2, and passes null as the last argument.
     */
    class NtdDetailClickListener(
        private val itemView: View,
        private val languageConfig: LanguageConfig
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            showNoCancelDialog(itemView.context, itemView.context.getString(R.string.shopping_cart_pay_use_ntd_detail, languageConfig.baseCurrency2), null)
        }
    }
}
