package price.format

import java.math.BigDecimal
import kotlin.text.MatchResult

/**
 * Group 2 is the number after the symbol, e.g. " 1,234.5" gives 1234.5 once commas are removed.
 */
internal val ParsedPriceMapper = { result: MatchResult ->
    val amount: Double = result.groupValues[2]
        .replace(",", "")
        .toDouble()
    PriceFormatHelper.parse(BigDecimal.valueOf(amount))
        .apply { showCurrencySymbol = true }
        .toString()
}
