/*
 * Rounds to two decimals half up, then picks a pattern: 1234.5 gives 1,234.50, and 1000 gives
 * 1,000 unless forceDecimal asks for 1,000.00.
 */
package price.format

import app.config.data.CurrencyInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats amounts of one currency: grouped thousands, and cents only when there are any or when
 * they are forced.
 */
class CurrencyFormat(private val currency: CurrencyInfo) {
    val symbol: String
        get() = currency.symbol

    val code: String
        get() = currency.code

    fun format(amount: BigDecimal, forceDecimal: Boolean): String {
        val scaled = amount.setScale(2, RoundingMode.HALF_UP)
        // stripTrailingZeros drops zero cents, so 1000.00 ends up with a scale below one and
        // counts as having no cents.
        val hasCents = scaled.stripTrailingZeros().scale() > 0
        val pattern = if (forceDecimal || hasCents) "#,##0.00" else "#,##0"
        // DecimalFormat takes its grouping and decimal signs from the device's default locale.
        return DecimalFormat(pattern).format(scaled)
    }
}
