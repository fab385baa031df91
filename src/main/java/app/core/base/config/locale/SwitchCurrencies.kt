/*
 * Turns the config's currency codes into a map, keyed by code, of java.util.Currency symbols and
 * display names in the device locale.
 */
package app.core.base.config.locale

import app.settings.locale.LanguageConfig
import java.util.Currency
import java.util.Locale

/**
 * A currency the shopper may switch prices to.
 */
data class SwitchCurrency(val symbol: String, val name: String)

/**
 * The shop's switchable currencies by currency code, in the configured order; codes that Java
 * does not know are left out.
 */
fun LanguageConfig.getAvailableSwitchCurrencies(): Map<String, SwitchCurrency> {
    val result = LinkedHashMap<String, SwitchCurrency>()
    for (code in availableCurrency) {
        val currency = try {
            // Upper-casing with Locale.ROOT lets "usd" resolve like "USD" whatever the device
            // language; an unknown code throws and is skipped by continue.
            Currency.getInstance(code.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            continue
        }
        // The key is the code as configured; a repeated code overwrites the value but keeps its
        // first position.
        result[code] = SwitchCurrency(currency.getSymbol(Locale.getDefault()), currency.getDisplayName(Locale.getDefault()))
    }
    return result
}
