/*
 * Describes the whole app settings object and the nested setting groups it holds: shop identity
 * and version, servers, feature options, tab titles, currencies, payment, theme, layout, external
 * apps and test environments. Every field except EnvConfigEntry.config has a default. An object
 * built from a partial file therefore has empty strings, zeros, empty collections or the nested
 * group's own defaults wherever the file leaves something out; market and selriVo stay null
 * instead. Boolean switches live in the flags map and are read by name through flag.
 */
package app.config

import app.config.data.ConfigEntry
import app.config.data.CurrencyInfo
import app.config.data.ServerConfig
import app.config.theme.ThemeConfig

/**
 * The app settings as stored (encrypted) in R.raw.info. Every field has a default, so a settings
 * file that leaves a field out still parses.
 */
class ConfigFile(
    val shopId: Int = 0,
    val appName: String = "",
    val appVersion: String = "",
    val versionCode: Int = 0,
    val buildType: String = "",
    val region: String = "",
    val defaultLocale: String = "",
    val session: String = "",
    val memberType: String? = null,
    val webViewPoolSize: Int = 0,
    val flags: Map<String, Boolean> = emptyMap(),
    val servers: ServerConfig = ServerConfig(),
    val entries: Map<String, ConfigEntry> = emptyMap(),
    val featureOptions: Map<String, FeatureOption> = emptyMap(),
    val locales: Map<String, Map<String, String>> = emptyMap(),
    /** The main screen's tabs in order (MainTabHelper.Tab names), each its title by language and "defaultDisplayName". */
    val tabs: Map<String, Map<String, String>> = emptyMap(),
    val currencies: List<CurrencyInfo> = emptyList(),
    val availableLangs: List<String> = emptyList(),
    val availableCurrency: List<String> = emptyList(),
    val defaultCurrencyRate: Map<String, Double> = emptyMap(),
    val market: MarketConfig? = null,
    val payment: PaymentConfig = PaymentConfig(),
    val theme: ThemeConfig = ThemeConfig(),
    val layout: LayoutConfig = LayoutConfig(),
    val externalApps: Map<String, ExternalAppInfo> = emptyMap(),
    val selriVo: SelriVoConfig? = null,
    val clientVersion: Int = 0,
    val pluginsVersion: Int = 0,
    val promotionTypeId: Int = 0,
    val websiteId: Int = 0,
    val envConfigs: List<EnvConfigEntry> = emptyList()
) {
    /**
     * Looks the name up in flags, and a name the file leaves out counts as off. Example: with
     * flags {"coupon": true, "share": false}, flag("coupon") is true, while flag("share") and
     * flag("reward") are both false. Callers therefore cannot tell a missing switch from one set
     * to false.
     */
    fun flag(name: String): Boolean = flags[name] ?: false
}

/** Display options of one feature module: its title, per language, and whether it opens in a web view. */
class FeatureOption(
    val text: String? = null,
    val mapping: Map<String, String>? = null,
    val webView: Boolean = false
)

/** The sales market: its base currency and country. */
class MarketConfig(
    val baseCurrency: String = "",
    val salesMarketCountryCode: String = ""
)

/** Payment settings: the pay types the shop takes. */
class PaymentConfig(
    val payTypes: List<String> = emptyList(),
    val creditCardPayType: String = "",
    val memberCardPayType: String = ""
)

/** Layout settings: how lists are laid out and in which order the sidebar and member menu show. */
class LayoutConfig(
    val listMode: String = "",
    val sidebarOrder: List<String> = emptyList(),
    val memberMenuOrder: List<String> = emptyList()
)

/** An app the shop hands over to (LINE, Messenger, a payment app): its package and link pattern. */
class ExternalAppInfo(
    @JvmField val packageName: String? = null,
    val urlPattern: String? = null,
    val minVersion: Int = 0,
    @JvmField val versionCode: Int = 0,
    val name: String = "",
    val fee: Int = 0,
    val schemeUrl: String? = null,
    /** The app's screen that is opened to hand over (e.g. PXPay's entry activity). */
    @JvmField val activityName: String? = null,
    /** The app's name as shown to the user, e.g. in "please install ..." messages. */
    @JvmField val appName: String? = null
)

/** The card payment gateway's (TapPay) app id and app key. */
class SelriVoConfig(
    val appId: Int? = null,
    val key: String? = null
)

/** One named test environment of the QA environment switch ("default" holds the placeholders). */
class EnvConfigEntry(
    val name: String = "",
    val config: app.core.base.config.env.EnvConfig
)
