/*
 * Supplies AppConfig's lazily computed values. Each object is a no-argument function that either
 * reads one part of AppConfig.configFile or builds one prefs helper on AppConfig.context. The
 * readers return what the parsed file holds each time they are invoked. The switch readers go
 * through ConfigFile.flag, so a switch the file does not name reads as off. The helper builders
 * make a new object on every invoke, so keeping the result is up to the caller.
 */
package app.config

import app.config.data.ConfigEntry
import app.config.data.CurrencyInfo
import app.config.theme.ThemeConfig

// Lazy initializers of AppConfig: each reads one value of the settings file.

object ShopIdProvider : () -> Int {
    override fun invoke(): Int = AppConfig.configFile.shopId
}

object ConfigEntryMapProvider : () -> Map<String, ConfigEntry> {
    /**
     * Keyed by the entry names in the file, and an empty map when the file has none.
     */
    override fun invoke(): Map<String, ConfigEntry> = AppConfig.configFile.entries
}

/**
 * Turns each feature option into a FanPageSettings under the same key, copying the option's title
 * text and language mapping; the option's webView setting is not carried over.
 */
object EnumMapProvider : () -> Map<String, FanPageSettings> {
    override fun invoke(): Map<String, FanPageSettings> = AppConfig.configFile.featureOptions.mapValues { (_, option) ->
        FanPageSettings(AppConfig.context).apply {
            // A null text or mapping in the file is copied as null.
            text = option.text
            mapping = option.mapping
        }
    }
}

/**
 * Returns the file's tabs map (titles by language for each tab), not its locales map.
 */
object LocaleMapProvider : () -> Map<String, Map<String, String>> {
    override fun invoke(): Map<String, Map<String, String>> = AppConfig.configFile.tabs
}

object PaymentConfigProvider : () -> PaymentConfig {
    override fun invoke(): PaymentConfig = AppConfig.configFile.payment
}

object ThemeConfigProvider : () -> ThemeConfig {
    override fun invoke(): ThemeConfig = AppConfig.configFile.theme
}

object LayoutConfigProvider : () -> LayoutConfig {
    override fun invoke(): LayoutConfig = AppConfig.configFile.layout
}

object CurrencyInfoListProvider : () -> List<CurrencyInfo> {
    override fun invoke(): List<CurrencyInfo> = AppConfig.configFile.currencies
}

object DefaultLocaleProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.defaultLocale
}

object AppNameProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.appName
}

object VersionProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.appVersion
}

object BuildTypeProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.buildType
}

object RegionProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.region
}

object SessionProvider : () -> String {
    override fun invoke(): String = AppConfig.configFile.session
}

object MultiLanguageProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("multiLanguage")
}

object WebViewEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("webView")
}

object PriceVisibleProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("priceVisible")
}

object CouponEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("coupon")
}

object SoldOutVisibleProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("soldOutVisible")
}

object TrackingEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("tracking")
}

object NewFeatureEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("newFeature")
}

object PromotionEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("promotion")
}

object DebugBuildProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("debugBuild")
}

object ShareEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("share")
}

object RewardEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("reward")
}

object LocationEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = AppConfig.configFile.flag("location")
}

/**
 * Builds a new fan page status helper on each call; its stored value lives in that helper's own
 * prefs file, not in the settings file.
 */
object FbFanPageStatusPrefsProvider : () -> FBFanPageStatusPrefs {
    override fun invoke(): FBFanPageStatusPrefs = FBFanPageStatusPrefs(AppConfig.context)
}

object OfficialShopUrlPrefsProvider : () -> OfficialShopUrlPrefs {
    override fun invoke(): OfficialShopUrlPrefs = OfficialShopUrlPrefs(AppConfig.context)
}

object SoldOutTypePrefsProvider : () -> SoldOutSettings {
    override fun invoke(): SoldOutSettings = SoldOutSettings(AppConfig.context)
}

object SkuPrefsProvider : () -> SkuPrefs {
    override fun invoke(): SkuPrefs = SkuPrefs(AppConfig.context)
}

/**
 * Builds the same kind of object as AppSettingsPrefsLambda, but typed and on AppConfig.context
 * rather than AppConfig.instance.context.
 */
object AppSettingPrefsProvider : () -> AppSettingsPrefs {
    override fun invoke(): AppSettingsPrefs = AppSettingsPrefs(AppConfig.context)
}
