/*
 * Turns IECoupon and ECouponDetail values into display strings and classifies coupon type codes.
 * Discount text and labels branch on isPercentDiscount, and discount rates are rendered per the
 * app's language from LanguageConfig; type checks compare lowercase or case-insensitive codes.
 */
package app.coupon.model2

import android.content.Context
import com.torlanix.shop.s039996.R
import app.settings.locale.LanguageConfig
import app.util.datetime.DateFormatUtils
import com.torlanix.data.model.ecoupon.IECoupon
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.ecoupon.ShippingCouponDiscountType
import price.format.PriceFormatHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

object CouponUtils {

    fun getCouponDiscountText(context: Context, coupon: IECoupon): String {
        // Both branches read eCouponMaxDiscountLimit: a bypercent type shows it as a price with
        // currency symbol, while any other or null type shows it as a percent.
        return if (coupon.discountTypeDef != null && isPercentDiscount(coupon.discountTypeDef)) {
            // 打折券
            PriceFormatHelper.parse(coupon.eCouponMaxDiscountLimit)
                .apply { showCurrencySymbol = true }
                .toString()
        } else {
            // 滿額折
            val number = coupon.eCouponMaxDiscountLimit.multiply(BigDecimal.valueOf(100))
            // Pattern "0" rounds to a whole number, half-even by default, so a limit of 0.125
            // becomes 12.5 and then "12".
            val df = DecimalFormat("0")
            val formatStr = df.format(number)
            context.getString(R.string.common_percent, formatStr)
        }
    }

    fun getCouponDiscountLabel(context: Context, coupon: IECoupon): String {
        // A bypercent coupon shows discountPercent through formatDiscountRate inside the discount
        // string; otherwise discountPrice is shown as a price.
        return if (coupon.discountTypeDef != null && isPercentDiscount(coupon.discountTypeDef)) {
            //打折券
            val discountRate = coupon.discountPercent
            context.getString(R.string.shop_home_ecoupon_discount, formatDiscountRate(context, discountRate))
        } else {
            //滿減券
            PriceFormatHelper.parse(coupon.discountPrice)
                .apply { showCurrencySymbol = true }
                .toString()
        }
    }

    fun formatDiscountRate(context: Context, discountRate: Double): String {
        val languageConfig = LanguageConfig(context)
        val defaultLocale = languageConfig.defaultLanguage.split("-".toRegex()).toTypedArray()[0]
        // The switched language wins when its tag has a language part; otherwise the default
        // language before its first hyphen is used, so "zh-TW" gives "zh".
        val lang = Locale.forLanguageTag(languageConfig.switchLanguage).language.takeIf { it.isNotEmpty() } ?: defaultLocale
        return if (lang == "zh") {
            // Chinese shows the rate as tenths of the price with every zero stripped: 0.85 gives
            // "85", 0.9 gives 90 then "9"; digits past two decimals are truncated.
            BigDecimal.valueOf(discountRate).multiply(BigDecimal.valueOf(100)).toBigInteger().toString().replace("0", "")
        } else {
            // Other languages show the percent off: 0.85 gives 100 - 85 = "15".
            BigDecimal.valueOf(discountRate).run { BigDecimal.valueOf(100) - this * BigDecimal.valueOf(100) }.toBigInteger().toString()
        }
    }

    fun formatCouponDate(context: Context, date: Date): String {
        return DateFormatUtils.formatDate(date.time, context.getString(R.string.date_format_yyyy_mm_dd))
    }

    fun isPercentDiscount(discountType: String): Boolean {
        return "bypercent".equals(discountType, true)
    }

    fun isGiftType(creationType: String): Boolean {
        return "gift".equals(creationType, true)
    }

    fun isSpecialCouponType(type: String): Boolean {
        return type.lowercase(Locale.getDefault()) == "drawout" || type.lowercase(Locale.getDefault()) == "opencard" || type.lowercase(Locale.getDefault()) == "birthday"
    }

    fun isFirstDownload(type: String): Boolean {
        return type.lowercase(Locale.getDefault()) == "firstdownload"
    }

    fun isWithinValidPeriod(now: Long, coupon: ECouponDetail): Boolean {
        val validStartTime = coupon.StartDateTime.timeLong
        val validEndTime = coupon.EndDateTime.timeLong
        // Both ends of the range are inclusive.
        return now in validStartTime..validEndTime
    }

    fun isShippingCouponType(couponType: String): Boolean {
        return ShippingCouponDiscountType.from(couponType) != null
    }
}
