package app.core.base.util.locale

import app.settings.locale.LanguageConfig
import java.math.BigDecimal

/**
 * The rate from the base currency to the currency the user switched to; a missing rate yields 1,
 * leaving amounts unconverted.
 */
fun LanguageConfig.getCurrentCurrencyRate(): BigDecimal =
    currencyRateMap[baseCurrency2]?.get(torraRio2) ?: BigDecimal.ONE
