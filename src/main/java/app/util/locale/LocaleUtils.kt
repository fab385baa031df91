/*
 * applyLocale picks a locale from AlienModeConfig or LanguageConfig, sets it as the JVM default
 * and applies it to a context's configuration. The LanguageConfig extensions narrow AppConfig's
 * currency and language maps to the available entries before looking up display names, falling
 * back to defaults or empty strings.
 */
package app.util.locale

import android.content.Context
import android.os.Build
import app.config.AppConfig
import app.config.currency.CurrencyInfo
import app.settings.locale.AlienModeConfig
import app.settings.locale.LanguageConfig
import java.math.BigDecimal
import java.util.Locale

object LocaleUtils {

    fun applyLocale(context: Context): Context {
        val alienModeConfig = AlienModeConfig(context)

        val languageConfig = LanguageConfig(context)

        // Alien mode, when enabled, overrides all language settings.
        val locale = if (alienModeConfig.isAlienModeEnable) {
            Locale(
                alienModeConfig.alienLanguage,
                alienModeConfig.alienRegion,
            )
        } else {
            // defaultLanguage2 must contain a hyphen, or index 1 throws. Non-empty parts of
            // switchLanguage2 override it: default "en-US" with switch "ja" gives Locale("ja",
            // "US").
            Locale(
                (languageConfig.defaultLanguage2.split("-".toRegex()))[0],
                (languageConfig.defaultLanguage2.split("-".toRegex()))[1]
        ).let {
                // forLanguageTag never returns null language or country but may return empty
                // strings; an empty one keeps the default locale's part.
                Locale(
                    Locale.forLanguageTag(languageConfig.switchLanguage2).language.ifEmpty { it.language },
                    Locale.forLanguageTag(languageConfig.switchLanguage2).country.ifEmpty { it.country },
                )
        }.let {
                // Rebuilds the result from language and country only.
                Locale(
                    it.language,
                    it.country,
                )
            }
        }

        // From API 24 a new context is built from the updated configuration and returned, so
        // callers must use the return value; older versions push it into the existing Resources
        // and return the same context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            context.createConfigurationContext(configuration)
        } else {
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale

            @Suppress("DEPRECATION")
            configuration.setLayoutDirection(locale)

            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            context
        }
    }

    /**
     * Unknown codes fall back to the first currency in the map; an empty map makes first() throw.
     */
    fun findCurrencyByCode(currency: String): CurrencyInfo =
        AppConfig.getInstance().currencyMap[currency] ?: AppConfig.getInstance().currencyMap.values.first()

    /**
     * Rates are keyed by base currency, then target; a missing pair gives a rate of one.
     */
    fun LanguageConfig.getCurrencyRate(currency: String): BigDecimal =
        currencyRateMap[baseCurrency2]?.get(currency) ?: BigDecimal.ONE

    /**
     * Returns the display name of torraRio2 only if that code is in availableCurrency, otherwise
     * an empty string.
     */
    fun LanguageConfig.getCurrentTorraRioDisplayName(): String {
        val current = torraRio2
        val allMap = AppConfig.getInstance().currencyMap
        val uiMap = availableCurrency
        val currencyConfig = allMap.filterKeys { it in uiMap }
        currencyConfig.filterKeys { it == current }
            .values.firstOrNull()?.let { return it.displayName }
        return ""
    }

    /**
     * An entry without a "display" key gives null, while no matching entry gives an empty string.
     */
    fun LanguageConfig.getCurrentSwitchLangDisplayName(): String? {
        val current = switchLanguage2
        val allMap = AppConfig.languageMapLazy.value
        val uiMap = availableLangs
        val langConfig = allMap.filterKeys { it in uiMap }
        langConfig.filterKeys { it == current }
            .values.firstOrNull()?.let { return it["display"] }
        return ""
    }

    /**
     * A missing or empty entry for lang falls back to the display name of defaultLanguage2, and to
     * an empty string if that is absent too.
     */
    fun LanguageConfig.getLangDisplayName(lang: String): String {
        val allMap = AppConfig.languageMapLazy.value
        val uiMap = availableLangs
        val langConfig = allMap.filterKeys { it in uiMap }
        val info = langConfig.filterKeys { it == lang }
            .values.firstOrNull()
        // Without an entry for the requested language, use the default language's display name
        return if (!info.isNullOrEmpty()) info["display"].orEmpty() else AppConfig.languageMapLazy.value
            .filterKeys { it in availableLangs }
            .filterKeys { it == defaultLanguage2 }
            .values.firstOrNull()
            ?.get("display").orEmpty()
    }

    /**
     * True when the base currency equals the selected torraRio2 currency.
     */
    fun LanguageConfig.isTorraRioSameAsBaseDefault() : Boolean {
        return baseCurrency2 == torraRio2
    }
}
