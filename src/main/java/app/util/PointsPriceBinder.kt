/*
 * Binds a price and an optional struck-through original price to two text views. The current price
 * is shown either as a formatted currency amount or, when points pairs exist, as the first pair's
 * points-plus-price text. When both prices are equal, the original price view takes
 * emptyVisibility.
 */
package app.util

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import price.format.PriceFormatHelper
import price.format.formatPointPrice
import base.res.R
import com.torlanix.data.model.salepagev2info.PointsPayPairs
import java.math.BigDecimal

class PointsPriceBinder(@JvmField val priceView: TextView?, @JvmField val originalPriceView: TextView?) {

    @JvmField
    var emptyVisibility = View.INVISIBLE

    fun bindPrices(price: BigDecimal?, originalPrice: BigDecimal?, pairs: List<PointsPayPairs>? = null) {
        // If either view or either price is missing, both views are left untouched.
        if (priceView == null || originalPriceView == null || price == null || originalPrice == null) {
            return
        }
        if (pairs.isNullOrEmpty()) {
            priceView.text = PriceFormatHelper.parse(price).apply { showCurrencySymbol = true }.toString()
        } else {
            val firstPairs = pairs.first()
            val context = priceView.context
            priceView.text = formatPointPrice(firstPairs.PairsPoints, context.getString(R.string.points), firstPairs.PairsPrice)
        }

        // BigDecimal equality also compares scale, so 10.0 and 10.00 count as different and the
        // original price is shown.
        if (price == originalPrice) {
            originalPriceView.visibility = emptyVisibility
        } else {
            originalPriceView.text = PriceFormatHelper.parse(originalPrice).apply { showCurrencySymbol = true }.toString().also { originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            originalPriceView.visibility = View.VISIBLE
        }
    }
}
