/*
 * Formats BigDecimal prices using the default locale's symbols.
 */
package app.util2

import java.math.BigDecimal
import java.text.DecimalFormat

object PriceFormats {

    @JvmStatic
    fun formatPrice(point: BigDecimal): String {
        // Keeps fraction digits but drops trailing zeros, so 1234.50 gives "1,234.5".
        val decimalFormat = DecimalFormat("#,##0.#")
        decimalFormat.setMaximumFractionDigits(99)
        return decimalFormat.format(point)
    }

    fun formatInteger(point: BigDecimal): String = DecimalFormat("#").format(point)
}
