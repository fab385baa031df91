/*
 * Reads the available-language response from the owner's view-model repository and writes language
 * and currency choices into the repository's ConfigHolder locale settings. The language section
 * runs only when every language field is present. It sets the offered languages and the default,
 * may auto-pick a switch language, and then reconciles switchLanguage against persisted state. A
 * coupon flag in AppConfig then forces switchLanguage back to the default. The currency section
 * runs after it and sets the offered currencies and base currency, and it may apply the preferred
 * currency.
 */
package app.welcomepage

import app.config.AppConfig
import app.gcm.ConfigHolder
import com.torlanix.data.model.language.AvailableLanguageData
import kotlinx.coroutines.CoroutineScope

internal class LanguageSetupJob(val owner: WelcomeFetchJob) {
    suspend fun run(scope: CoroutineScope) {
        val repository = owner.viewModel.repo
        val languageCfg = repository.fetchAvailableLanguages()
        val settings: ConfigHolder = repository.localeUpdate
        val payload: AvailableLanguageData? = languageCfg.availableData
        // The sales market code is stored even when the rest of the payload is incomplete and both
        // sections below are skipped.
        payload?.salesMarketSettings?.salesMarket?.let { market: String -> settings.localeConfig.salesMarketCountryCode = market }
        // All six fields must be present and the three lists non-empty, so one missing flag skips
        // the whole language section.
        val showLanguageSection = payload != null && !payload.availableLanguages.isNullOrEmpty() &&
                !payload.defaultLanguage.isNullOrEmpty() && !payload.preferredLanguages.isNullOrEmpty() &&
                payload.isEnableLanguage != null && payload.isEnableAutoDetectLanguage != null
        if (showLanguageSection) {
            val locId = payload?.defaultLanguage.orEmpty()
            val entries = payload?.availableLanguages.orEmpty()
            val autoPick = payload?.isEnableLanguage ?: false
            val fallbackOk = payload?.isEnableAutoDetectLanguage ?: false
            val ordered = payload?.preferredLanguages.orEmpty().filterNotNull()
            val locale = settings.localeConfig
            // Null entries are dropped and duplicates collapse in the HashSet.
            locale.availableLangs = HashSet(entries.filterNotNull())
            locale.defaultLanguage = locId
            locale.switchLangEnable = autoPick
            val filtered = locale.availableSwitchLanguages
            // A default not offered by availableSwitchLanguages is replaced by the configured
            // default from settings.config.
            if (!filtered.containsKey(locale.defaultLanguage)) {
                locale.defaultLanguage = settings.config.defaultLanguage
            }
            if (locale.getIsSwitchLangEnable() && !locale.persistedKeys.contains("com.torlanix.app.switch.lang") && fallbackOk && !settings.config.isCouponEnabled) {
                // Use the system language if available, else the first available preferred one
                var pick = locale.systemLanguage
                var available = locale.availableSwitchLanguages
                // For example, with system language fr not offered and preferred list [de, en]
                // where only en is offered, the pick is en; if no preferred entry is offered, the
                // default stays.
                if (!available.containsKey(pick)) {
                    val iter = ordered.iterator()
                    pick = locale.defaultLanguage
                    while (iter.hasNext()) {
                        val candidate = iter.next()
                        if (available.containsKey(candidate)) {
                            pick = candidate
                            break
                        }
                    }
                }
                locale.switchLanguage = pick
            }
            // True whenever switching is off or nothing is persisted under the switch key;
            // otherwise true only when the stored switchLanguage is no longer offered.
            val needsFallback =
                if (!locale.getIsSwitchLangEnable() || !locale.persistedKeys.contains("com.torlanix.app.switch.lang")) true
                else {
                    val languages = locale.availableSwitchLanguages
                    !languages.containsKey(locale.switchLanguage)
                }
            if (needsFallback) {
                locale.switchLanguage = locale.defaultLanguage
            }
        }
        // Runs whether or not the language section ran, and reads the coupon flag from
        // AppConfig.instance rather than settings.config.
        if (AppConfig.instance.isCouponEnabled) {
            val locale = settings.localeConfig
            locale.switchLanguage = locale.defaultLanguage
        }

        val currencyCfg = payload?.isTorraRioEnable
        // Requires the currency flag, a non-empty currency list and the auto-detect flag;
        // otherwise the currency settings are left as they were.
        val showCurrencySection = currencyCfg != null && !payload?.availableCurrencies.isNullOrEmpty() &&
                payload?.isEnableAutoDetectCurrency != null
        if (showCurrencySection) {
            val generalAllowed = currencyCfg ?: false
            val allowedCurrencies = payload?.availableCurrencies.orEmpty()
            val marketSettings = payload?.salesMarketSettings
            val fallbackOk = payload?.isEnableAutoDetectCurrency ?: false
            val ordered = payload?.preferredCurrency
            val locale = settings.localeConfig
            locale.torraRioEnable = generalAllowed
            locale.availableCurrency = HashSet(allowedCurrencies.filterNotNull())
            marketSettings?.salesCurrency?.let { currencyId: String -> locale.baseCurrency = currencyId }
            val filtered = locale.availableSwitchCurrencies
            // A sales currency that is not offered falls back to the market config base currency,
            // or to an empty string when there is no market config.
            if (!filtered.containsKey(locale.baseCurrency)) {
                locale.baseCurrency = settings.config.marketConfig?.baseCurrency.orEmpty()
            }
            if (fallbackOk && !locale.persistedKeys.contains("com.torlanix.app.switch.base.currency") && ordered != null) {
                val options = locale.availableSwitchCurrencies
                // The preferred currency is applied only when it maps to a non-null entry among
                // the offered currencies.
                if (options[ordered] != null) {
                    locale.torraRio = ordered
                }
            }
        }
    }
}
