/*
 * Turns a price matched by the extractCurrency pattern into text re-formatted with the configured
 * currency symbol.
 */
package price.format

import java.math.BigDecimal
import kotlin.text.MatchResult

internal object ParsedPriceMapper : (MatchResult) -> CharSequence {
    val instance = this
    override fun invoke(result: MatchResult): CharSequence {
    val amount: Double = result.groupValues[2]
        .replace(",", "")
        .toDouble()
    return PriceFormatHelper.parse(BigDecimal.valueOf(amount))
        .apply { showCurrencySymbol = true }
        .toString()
    }
}
