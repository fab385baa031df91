package app.settings.locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import app.location.CommitStrategy
import app.location.GsonPreference
import app.location.PreferenceProperty
import app.config.AppConfig
import app.config.currency.CurrencyInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * Locale and currency settings, each falling back to AppConfig values until something is stored
 * under its key.
 */
class LanguageConfig constructor(context: Context) {

    private val prefsLazy = lazy {
        context.getSharedPreferences(
            "com.torlanix.shared.preference",
            Context.MODE_PRIVATE
        )
    }

    private val prefs: SharedPreferences by prefsLazy

    // region availableLangs
    var availableLangs: Set<String> by PreferenceProperty<Set<String>>(
        prefs,
        KEY_AVAILABLE_LANGS,
        HashSet(AppConfig.availableLangs)
    )
    // endregion

    // region default language
    var defaultLanguage: String by PreferenceProperty(prefs, KEY_DEFAULT_LANGUAGE, AppConfig.defaultLanguage)
    // endregion

    // region switched language
    var switchLanguage: String by PreferenceProperty(prefs, KEY_SWITCH_LANG, getSystemLanguage())
    val isSwitchLangEnable: Boolean by PreferenceProperty(
        prefs,
        KEY_SWITCH_LANG_SWITCH,
        false
    )
    var switchLangEnable: Boolean by PreferenceProperty(prefs, KEY_SWITCH_LANG_SWITCH, false)
    fun getIsSwitchLangEnable(): Boolean = isSwitchLangEnable
    // endregion

    val isTorraRioEnable: Boolean by PreferenceProperty(
        prefs,
        KEY_SWITCH_CURRENCY_SWITCH,
        false
    )
    var torraRioEnable: Boolean by PreferenceProperty(prefs, KEY_SWITCH_CURRENCY_SWITCH, false)
    var availableCurrency: Set<String> by PreferenceProperty<Set<String>>(
        prefs,
        KEY_AVAILABLE_CURRENCY,
        HashSet(AppConfig.availableCurrency)
    )
    /**
     * Empty string when AppConfig has no market config; torraRio then falls back to the same
     * empty value.
     */
    var baseCurrency: String by PreferenceProperty(prefs, KEY_DEFAULT_BASE_CURRENCY, AppConfig.marketConfig?.baseCurrency ?: "")
    /**
     * The default is a lambda, so it reads baseCurrency at access time rather than at
     * construction. SYNC commit applies to writes of this key only.
     */
    var torraRio: String by PreferenceProperty<String>(
        prefs,
        KEY_SWITCH_BASE_CURRENCY,
        { baseCurrency },
        CommitStrategy.SYNC
    )

    /**
     * Empty string when no market config is present.
     */
    var salesMarketCountryCode: String by PreferenceProperty(
        prefs,
        KEY_SALEMARKET_COUNTRY_CODE,
        AppConfig.marketConfig?.salesMarketCountryCode ?: ""
    )
    /**
     * Return <Currency A <Currency B, Rate> >
     */
    var currencyRateMap: Map<String, Map<String, BigDecimal>> by GsonPreference<Map<String, Map<String, BigDecimal>>>(
        PreferenceProperty(
            prefs,
            KEY_CURRENCY_RATE_MAP,
            Gson().toJson(AppConfig.defaultCurrencyRate)
        ),
        object : TypeToken<Map<String, Map<String, BigDecimal>>>() {}.type
    )

    // The same settings under the names the app's Java and Kotlin callers use
    val switchLanguage2: String get() = switchLanguage
    val torraRio2: String get() = torraRio
    val defaultLanguage2: String get() = defaultLanguage
    val baseCurrency2: String get() = baseCurrency

    /** The keys stored in this settings file (a key not listed still reads its default). */
    val persistedKeys: Set<String> get() = prefs.all.keys

    @get:JvmName("systemLanguageValue")
    val systemLanguage: String get() = getSystemLanguage()

    /** The app's languages (from AppConfig's language map) that are in availableLangs. */
    val availableSwitchLanguages: Map<String, Map<String, String>>
        get() = AppConfig.languageMapLazy.value.filterKeys { it in availableLangs }

    /** The app's currencies (from AppConfig's currency map) that are in availableCurrency. */
    val availableSwitchCurrencies: Map<String, CurrencyInfo>
        get() = AppConfig.currencyMap.filterKeys { it in availableCurrency }

    /** The currency the shop charges in, named in the cart's note about paying in it. */
    fun getNtdDetail(): String = baseCurrency

    /**
     * Evaluated once, when the property delegate is built, so the default reflects the system
     * locale at construction time. Tags look like "zh-TW".
     */
    private fun getSystemLanguage(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a locale list; only the first, highest-priority
            // entry is used.
            Resources.getSystem().getConfiguration().getLocales().get(0).toLanguageTag()
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().getConfiguration().locale.toLanguageTag()
        }

    companion object {
        private const val KEY_AVAILABLE_LANGS = "com.torlanix.app.shop.available.langs"
        private const val KEY_DEFAULT_LANGUAGE = "com.torlanix.app.shop.default.lang"
        private const val KEY_SWITCH_LANG = "com.torlanix.app.switch.lang"
        private const val KEY_SWITCH_LANG_SWITCH = "com.torlanix.app.shop.switch.lang.status"
        private const val KEY_SWITCH_CURRENCY_SWITCH = "com.torlanix.app.shop.switch.currency.status"

        private const val KEY_AVAILABLE_CURRENCY = "com.torlanix.app.shop.available.currency"

        private const val KEY_DEFAULT_BASE_CURRENCY = "com.torlanix.app.default.base.currency"
        private const val KEY_SWITCH_BASE_CURRENCY = "com.torlanix.app.switch.base.currency"

        private const val KEY_SALEMARKET_COUNTRY_CODE = "com.torlanix.app.salemarket.country.code"

        private const val KEY_CURRENCY_RATE_MAP = "com.torlanix.app.currency.rate.map"
    }

}
