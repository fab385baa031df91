/*
 * Chooses display text: the price alone when pointCount is 0, the points alone when the price is
 * zero, otherwise both joined by " + ".
 */
package price.format

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 組合點數與價格的顯示文字
 */
fun formatPointPrice(pointCount: Int, pointText: String, price: BigDecimal): String {
    return when {
        pointCount == 0 -> {
            PriceFormatHelper.parse(price).apply {
                showCurrencySymbol = true
            }.toString()
        }

        price.compareTo(BigDecimal.ZERO) == 0 -> {
            String.format(pointText, pointCount)
        }

        else -> {
            // Grouped here, e.g. 1500 becomes "1,500", while the zero-price branch passes the raw
            // Int.
            val point = String.format(pointText, DecimalFormat("#,###").format(pointCount))
            val priceText = PriceFormatHelper.parse(price).apply {
                showCurrencySymbol = true
            }.toString()
            "$point + $priceText"
        }
    }
}
