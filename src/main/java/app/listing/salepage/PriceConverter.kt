/*
 * Turns a price string into a Double in the currency chosen by the language settings. When that
 * currency is not the base default and the string is non-empty, the price is divided by the
 * current rate with half-even rounding. Otherwise the string is parsed as is, and text that is not
 * a number gives null.
 */
package app.listing.salepage

import app.core.provider.ApplicationProvider
import app.settings.locale.LanguageConfig
import app.util.locale.LocaleUtils.isTorraRioSameAsBaseDefault as isDefaultCurrency
import app.core.base.util.locale.getCurrentCurrencyRate
import app.itemtag.ItemTagGroup
import java.math.BigDecimal
import java.math.RoundingMode

class PriceConverter {
    var isEnabled: Boolean = false
    var exchangeRates: List<ItemTagGroup> = emptyList()

    fun convertPrice(price: String): Double? {
        val context = ApplicationProvider.getInstance().providerAppContext
        val languageConfig = LanguageConfig(context)
        return if (!languageConfig.isDefaultCurrency() && price.isNotEmpty()) {
            val ratio2 = languageConfig.getCurrentCurrencyRate()
            // The division keeps the price's scale: 100.0 divided by a rate of 4 gives 25.0.
            // Non-numeric text throws here instead of returning null.
            val result = BigDecimal.valueOf(price.toDouble()).divide(ratio2, RoundingMode.HALF_EVEN)

            result.toDouble()
        } else {
            price.toDoubleOrNull()
        }
    }
}
