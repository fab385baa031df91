/*
 * Fills a checkout summary panel from one ShoppingCartData snapshot: subtotal, shipping fee rows,
 * shipping and coupon discounts, a designated-payment discount, item count, grand total and a
 * currency note. The view inflates its own layout in init, and its child views are bound lazily by
 * id. Callers then invoke setup, which first hides every shipping fee row and reveals only those
 * the selected delivery types need. Every fee row follows one pattern: getShippingFee picks the
 * amount, a positive amount is shown with its currency symbol, and zero or less shows the
 * free-shipping text. A non-empty hint becomes a "buy more" line, with each amount match rewritten
 * through BuyMoreRegex and ParsedPriceMapper.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import app.shoppingcart.module.R
import app.shoppingcart.view.NtdDetailClickListener as SkuButtonClickListener
import app.settings.locale.LanguageConfig
import app.config.AppConfig
import app.ui.theme.CmsColor
import app.shipping.ShippingProfileType
import app.common.view.bindView
import price.format.FormattedPrice
import price.format.ParsedPriceMapper
import price.format.PriceFormatHelper

import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef

import java.math.BigDecimal

// Currency prefix followed by an amount inside the "buy more" hint text
private val BuyMoreRegex = Regex("(NT\\\$|RM|HK\\\$)( ?[\\d,.]*[\\d])")

/**
 * Passes a default style of 0, so the view takes its look only from the XML attributes and the
 * inflated layout.
 */
class SummaryLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val normalRoot: View by bindView(R.id.shipping_summary_shipping_normal_root)
    private val normalShippingTitle: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_title)
    private val normalFee: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_normal)
    private val normalFeeBuyMore: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_normal_buy_more)
    private val refrigeratorRoot: View by bindView(R.id.shipping_summary_shipping_refrigerator_root)
    private val refrigeratorFee: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_refrigerator)
    private val refrigeratorBuyMore: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_refrigerator_buy_more)
    private val freezerRoot: View by bindView(R.id.shipping_summary_shipping_freezer_root)
    private val freezerFee: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_freezer)
    private val freezerBuyMore: TextView by bindView(R.id.shipping_delivery_summary_shipping_fee_freezer_buy_more)

    private val discountRoot: View by bindView(R.id.shipping_delivery_summary_discount_root)
    private val discount: TextView by bindView(R.id.shipping_delivery_summary_discount)
    private val couponDiscountRoot: View by bindView(R.id.shipping_delivery_summary_coupon_discount_root)
    private val couponDiscount: TextView by bindView(R.id.shipping_delivery_summary_coupon_discount)
    private val designatePromotionDiscountRoot: View by bindView(R.id.shipping_delivery_summary_designate_payment_discount_root)
    private val designatePromotionDiscount: TextView by bindView(R.id.shipping_delivery_summary_designate_payment_discount)

    private val totalQty: TextView by bindView(R.id.shipping_summary_total_qty)
    private val totalPayment: TextView by bindView(R.id.shipping_delivery_summary_totalprice)
    private val totalPaymentWithShippingFee: TextView by bindView(R.id.shipping_summary_shipping_totalpayment)
    private val currencyDesc: TextView by bindView(R.id.shipping_summary_currency_desc)

    // Builds a new LanguageConfig on every read, so each access reflects the current context and
    // nothing is cached.
    private val localeConfig
        get() = LanguageConfig(context)

    init {
        // attachToRoot is true, so the layout's children are added directly under this
        // RelativeLayout, which is where the bound ids are looked up.
        LayoutInflater.from(context).inflate(R.layout.shipping_delivery_summary, this, true)
    }

    @SuppressLint("StringFormatInvalid")
    fun setup(shoppingCartData: ShoppingCartData) {
        // Every shipping row starts GONE so that calling setup again cannot leave a row from an
        // earlier cart visible; the loop below re-shows only the rows it fills.
        normalRoot.hide()
        normalFee.hide()
        normalFeeBuyMore.hide()

        refrigeratorRoot.hide()
        refrigeratorFee.hide()
        refrigeratorBuyMore.hide()

        freezerRoot.hide()
        freezerFee.hide()
        freezerBuyMore.hide()

        // A null display subtotal falls back to zero, so the subtotal field always shows a
        // formatted amount rather than staying empty.
        val totalFormattedPrice: FormattedPrice = PriceFormatHelper.parse(shoppingCartData.subTotalPaymentDisplay ?: BigDecimal.ZERO)
        totalFormattedPrice.showCurrencySymbol = true
        totalPayment.text = totalFormattedPrice.toString()

        val selectedShippingTypeGroup = shoppingCartData.selectedCheckoutShippingTypeGroup
        if (selectedShippingTypeGroup != null) {
            val deliveryTypeList = selectedShippingTypeGroup.deliveryTypeList ?: emptyList()

            // Store delivery and store pickup are handled alike: they get one generic fee row
            // built from the group's total, not one row per temperature.
            val isRetailStoreDelivery = ShippingProfileType.from(shoppingCartData.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef) == ShippingProfileType.RetailStoreDelivery ||
                ShippingProfileType.from(shoppingCartData.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef) == ShippingProfileType.RetailStorePickup

            for (deliveryType in deliveryTypeList) {
                if (deliveryType.isSelected) {
                    // In the store branch, the first selected delivery type fills the normal row
                    // and the break ends the loop, so any later selected types add nothing.
                    if (isRetailStoreDelivery) {
                        normalRoot.show()
                        normalFee.show()
                        normalShippingTitle.setText(R.string.shoppingcart_summary_shipping_fee_wording)
                        val shippingFee = selectedShippingTypeGroup.totalFee

                        normalFee.text = if (shippingFee > BigDecimal.ZERO) {
                            val formattedPrice = PriceFormatHelper.parse(shippingFee)
                            formattedPrice.showCurrencySymbol = true
                            formattedPrice.toString()
                        } else {
                            context.getString(R.string.shoppingcart_free_shipping_fee)
                        }

                        val hint = deliveryType.hint
                        if (hint.isNullOrEmpty()) {
                            normalFeeBuyMore.hide()
                        } else {
                            // Each match is handed to the mapper and replaced by what it returns;
                            // for example, "NT$ 1,200" matches as prefix "NT$" and amount "
                            // 1,200". If the mapper throws, the hint text becomes empty, but the
                            // row is still made visible.
                            normalFeeBuyMore.text = try {
                                hint.replace(BuyMoreRegex, ParsedPriceMapper.instance)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            normalFeeBuyMore.show()
                        }
                        break
                    } else {
                        // A temperature code that TemperatureTypeDef.from cannot map yields null
                        // and skips to the next delivery type, so no row is shown for it.
                        when (TemperatureTypeDef.from(deliveryType.temperatureTypeDef) ?: continue) {
                            TemperatureTypeDef.Normal -> {
                                // Scans the whole list, not just the selected entries. For
                                // example, a selected Normal entry next to an unselected Freezer
                                // entry still gets the "normal shipping fee" title instead of the
                                // generic one.
                                val hasTemperatureControl = deliveryTypeList.any { deliveryTypeItem ->
                                    val freezerTypeDef = TemperatureTypeDef.from(deliveryTypeItem.temperatureTypeDef)
                                    freezerTypeDef == TemperatureTypeDef.Refrigerator || freezerTypeDef == TemperatureTypeDef.Freezer
                                }

                                normalRoot.show()
                                normalFee.show()

                                if (hasTemperatureControl) {
                                    normalShippingTitle.setText(R.string.shoppingcart_normal_shipping_fee)
                                } else {
                                    normalShippingTitle.setText(R.string.shoppingcart_summary_shipping_fee_wording)
                                }

                                // Uses the per-type choice between fee and totalFee rather than
                                // the group total used in the store branch.
                                val shippingFee = getShippingFee(deliveryType)
                                normalFee.text = if (shippingFee > BigDecimal.ZERO) {
                                    val formattedPrice = PriceFormatHelper.parse(shippingFee)
                                    formattedPrice.showCurrencySymbol = true
                                    formattedPrice.toString()
                                } else {
                                    context.getString(R.string.shoppingcart_free_shipping_fee)
                                }

                                val hint = deliveryType.hint
                                if (hint.isNullOrEmpty()) {
                                    normalFeeBuyMore.hide()
                                } else {
                                    normalFeeBuyMore.text = try {
                                        hint.replace(BuyMoreRegex, ParsedPriceMapper.instance)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ""
                                    }
                                    normalFeeBuyMore.show()
                                }
                            }
                            TemperatureTypeDef.Refrigerator -> {
                                setRefrigeratorFee(deliveryType)
                            }
                            TemperatureTypeDef.Freezer -> {
                                setFreezerFee(deliveryType)
                            }
                            // These temperature kinds get no row, and they stay hidden from the
                            // reset above.
                            TemperatureTypeDef.None, TemperatureTypeDef.Unknown -> {}
                        }
                    }
                }
            }

            // The discount rows are only recalculated when a shipping group is selected; with no
            // group, they keep whatever visibility they had before.
            setShippingDiscount(selectedShippingTypeGroup)
            setShippingCouponDiscountView(selectedShippingTypeGroup)
        }

        // designatePaymentPromotion
        val selectedDesignatePaymentPromotionId = shoppingCartData.selectedDesignatePaymentPromotionId
        val designatePaymentPromotionDiscount = shoppingCartData.designatePaymentPromotionDiscount ?: BigDecimal.ZERO
        // An id of 0 means no designated-payment promotion is chosen. Otherwise the row is shown,
        // and a null discount is displayed as a formatted zero.
        if (selectedDesignatePaymentPromotionId == 0L) {
            designatePromotionDiscountRoot.hide()
        } else {
            designatePromotionDiscountRoot.show()
            val formattedPrice = PriceFormatHelper.parse(designatePaymentPromotionDiscount)
            formattedPrice.showCurrencySymbol = true
            designatePromotionDiscount.text = formattedPrice.toString()
        }

        // INVISIBLE is used here instead of GONE, so the count keeps its space and the surrounding
        // layout does not shift when the count is zero.
        if (shoppingCartData.salePageCount != 0) {
            totalQty.show()
            totalQty.text = context.getString(R.string.shoppingcart_shipping_qty_product, shoppingCartData.salePageCount.toString())
        } else {
            totalQty.visibility = View.INVISIBLE
        }

        // The grand total comes from totalPayment, not the subtotal shown above, and its red color
        // passes through CmsColor's theme mapping.
        val formattedPriceTotal = PriceFormatHelper.parse(shoppingCartData.totalPayment)
        formattedPriceTotal.showCurrencySymbol = true
        totalPaymentWithShippingFee.text = formattedPriceTotal.toString()
        totalPaymentWithShippingFee.setTextColor(
            CmsColor.getInstance()
                .getThemeColor(ContextCompat.getColor(context, R.color.cms_color_regularRed)),
        )

        // An app-wide flag hides the currency note. When it is shown, the text is filled with the
        // locale's base currency, and the click listener receives this view.
        if (AppConfig.instance.isCurrencyDescHidden) {
            currencyDesc.hide()
        } else {
            currencyDesc.show()
            currencyDesc.text = context.getString(
                R.string.shopping_cart_pay_use_ntd,
                localeConfig.baseCurrency2,
            )
            currencyDesc.setOnClickListener(SkuButtonClickListener(this))
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setRefrigeratorFee(deliveryType: DeliveryType) {
        refrigeratorRoot.show()
        refrigeratorFee.show()
        val fee = getShippingFee(deliveryType)
        refrigeratorFee.text = if (fee > BigDecimal.ZERO) {
            val formattedPrice = PriceFormatHelper.parse(fee)
            formattedPrice.showCurrencySymbol = true
            formattedPrice.toString()
        } else {
            context.getString(R.string.shoppingcart_free_shipping_fee)
        }

        val hint = deliveryType.hint

        if (hint.isNullOrEmpty()) {
            refrigeratorBuyMore.hide()
        } else {
            refrigeratorBuyMore.text = try {
                hint.replace(BuyMoreRegex, ParsedPriceMapper.instance)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            refrigeratorBuyMore.show()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setFreezerFee(deliveryType: DeliveryType) {
        freezerRoot.show()
        freezerFee.show()
        val fee = getShippingFee(deliveryType)
        freezerFee.text = if (fee > BigDecimal.ZERO) {
            val formattedPrice = PriceFormatHelper.parse(fee)
            formattedPrice.showCurrencySymbol = true
            formattedPrice.toString()
        } else {
            context.getString(R.string.shoppingcart_free_shipping_fee)
        }

        val hint = deliveryType.hint
        if (hint.isNullOrEmpty()) {
            freezerBuyMore.hide()
        } else {
            freezerBuyMore.text = try {
                hint.replace(BuyMoreRegex, ParsedPriceMapper.instance)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            freezerBuyMore.show()
        }
    }

    @VisibleForTesting
    fun getShippingFee(deliveryType: DeliveryType): BigDecimal {
        val feeTypeDef = FeeTypeDef.from(deliveryType.feeTypeDef)
        val reachFreeFee = deliveryType.isReachFreeFee
        val isCouponDiscountUnavailableOrActiveReachFree =
            if (deliveryType.shippingCouponDiscount.toFloat() == 0f) {
                feeTypeDef == FeeTypeDef.Free ||
                    feeTypeDef == FeeTypeDef.OverPrice &&
                    reachFreeFee ||
                    deliveryType.totalFee.toFloat() == 0f
            } else {
                false
            }

        return if (isCouponDiscountUnavailableOrActiveReachFree) {
            deliveryType.totalFee
        } else {
            deliveryType.fee
        }
    }

    // Adds up coupon discounts only for selected delivery types that carry a non-zero coupon id;
    // unselected types, or types with a zero id, add nothing.
    private fun setShippingCouponDiscountView(selectedShippingTypeGroup: DisplayShippingType) {
        var shippingCouponDiscount: BigDecimal = BigDecimal.ZERO
        selectedShippingTypeGroup.deliveryTypeList.forEach {
            if (it.shippingCouponSlaveId == 0L) return@forEach
            if (!it.isSelected) return@forEach
            val couponDiscount = if (it.shippingCouponDiscount != null) it.shippingCouponDiscount else BigDecimal.ZERO
            shippingCouponDiscount += couponDiscount
        }

        // A non-zero sum shows the coupon row with its currency symbol; a zero sum hides the row.
        if (shippingCouponDiscount != BigDecimal.ZERO) {
            couponDiscountRoot.show()
            val formattedCouponPrice = PriceFormatHelper.parse(shippingCouponDiscount)
            formattedCouponPrice.showCurrencySymbol = true
            couponDiscount.text = formattedCouponPrice.toString()
        } else {
            couponDiscountRoot.hide()
        }
    }

    private fun setShippingDiscount(selectedShippingTypeGroup: DisplayShippingType) {
        val totalPromotionDiscount = selectedShippingTypeGroup.totalPromotionDiscount
        val totalFee = selectedShippingTypeGroup.totalFee
        // The promotion discount is shown only when it is negative and the group's fee is
        // positive. The negative amount is formatted as it is, so a fee that is already zero shows
        // no discount line.
        if (totalPromotionDiscount < BigDecimal.ZERO &&
            totalFee > BigDecimal.ZERO
        ) {
            discountRoot.show()
            val formattedPrice = PriceFormatHelper.parse(totalPromotionDiscount)
            formattedPrice.showCurrencySymbol = true
            discount.text = formattedPrice.toString()
        } else {
            discountRoot.hide()
        }
    }
}

/**
 * VISIBLE brings back rows that were hidden by the reset at the start of setup.
 */
private fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE removes the view from the layout pass, so hidden rows take no space, unlike the INVISIBLE
 * used for the item count.
 */
private fun View.hide() {
    visibility = View.GONE
}
