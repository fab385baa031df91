package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import app.config.data.ConfigDelegate
import app.config.data.ConfigEntry
import app.config.data.CurrencyInfo
import app.config.data.CurrencyType
import app.config.FanPageSettings
import app.config.data.FeatureModule
import app.config.data.ServerConfig
import app.settings.locale.LanguageConfig
import app.config.theme.ThemeConfig
import app.json.GsonProvider
import app.core.base.config.ThemeStyle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.redirectwhitelist.WhitelistInfo
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@SuppressLint("StaticFieldLeak")
object AppConfig {
    /**
     * This must be assigned before any member that reads resources or prefs through it is used;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var isDebugMode = false
    var isPushEnabled = false

    val LIMIT = 7

    val gson: Gson = Gson()

    private val fbFanPageStatusPrefs: FBFanPageStatusPrefs by ConfigDelegate(lazy(FbFanPageStatusPrefsProvider))
    val officialShopUrlPrefs: OfficialShopUrlPrefs by ConfigDelegate(lazy(OfficialShopUrlPrefsProvider))
    val listPrefs: ExternalBrowserSettings by ConfigDelegate(lazy(HelperSettingsFactory))
    private val soldOutTypePrefs: SoldOutSettings by ConfigDelegate(lazy(SoldOutTypePrefsProvider))
    private val skuPrefs: SkuPrefs by ConfigDelegate(lazy(SkuPrefsProvider))
    val memberPrefs: MemberTrackingSettings by ConfigDelegate(lazy(KeySettingsFactory))
    private val appSettingPrefs: AppSettingsPrefs by ConfigDelegate(lazy(AppSettingPrefsProvider))

    // Each server value falls back to the given provider when the primary one is not available
    val domain: ServerConfig by ConfigDelegate(lazy(DomainProvider), DomainFallback)
    var apiServer: String by ConfigDelegate(lazy(ApiServerProvider), ApiServerFallback)
    var appServer: String by ConfigDelegate(lazy(AppServerProvider), AppServerFallback)
    var webServer: String by ConfigDelegate(lazy(WebServerProvider), WebServerFallback)
    var cdnServer: String by ConfigDelegate(lazy(CdnServerProvider), CdnServerFallback)
    var api2Server: String by ConfigDelegate(lazy(Api2ServerProvider), Api2ServerFallback)
    var eCouponServer: String by ConfigDelegate(lazy(ECouponServerProvider), ECouponServerFallback)
    private var cmsServer: String by ConfigDelegate(lazy(CmsServerProvider), CmsServerFallback)
    private var trackingServer: String by ConfigDelegate(lazy(TrackingServerProvider), TrackingServerFallback)
    var graphQLServer: String by ConfigDelegate(lazy(GraphQLServerProvider), GraphQLServerFallback)
    @get:JvmName("appCdnServerValue")
    val appCdnServer: String by ConfigDelegate(lazy(AppCdnServerProvider), AppCdnServerFallback)

    /**
     * Each lazy value is computed once on first access and then kept for the life of the process,
     * so later changes to its source are not seen.
     */
    @get:JvmName("shopIdValue")
    val shopId: Int by lazy(ShopIdProvider)
    val configEntryMap: Map<String, ConfigEntry> by lazy(ConfigEntryMapProvider)
    val enumMap: Map<String, FanPageSettings> by lazy(EnumMapProvider)
    val localeMap: Map<String, Map<String, String>> by lazy(LocaleMapProvider)
    val paymentConfig: PaymentConfig by lazy(PaymentConfigProvider)
    val themeConfig: ThemeConfig by lazy(ThemeConfigProvider)
    val layoutConfig: LayoutConfig by lazy(LayoutConfigProvider)
    private val currencyInfoList: List<CurrencyInfo> by lazy(CurrencyInfoListProvider)

    val platformType: MemberTypeLevel by lazy(PlatformTypeProvider)
    val defaultLocale: String by lazy(DefaultLocaleProvider)
    val appName: String by lazy(AppNameProvider)
    val version: String by lazy(VersionProvider)
    @get:JvmName("buildTypeValue")
    val buildType: String by lazy(BuildTypeProvider)

    fun getBuildType(): String = buildType

    val region: String by lazy(RegionProvider)
    val session: String by lazy(SessionProvider)

    val isMultiLanguage: Boolean by lazy(MultiLanguageProvider)
    val isWebViewEnabled: Boolean by lazy(WebViewEnabledProvider)
    val isPriceVisible: Boolean by lazy(PriceVisibleProvider)
    @JvmStatic
    val isCouponEnabled: Boolean by lazy(CouponEnabledProvider)
    val isSoldOutVisible: Boolean by lazy(SoldOutVisibleProvider)
    val isTrackingEnabled: Boolean by lazy(TrackingEnabledProvider)
    val isNewFeatureEnabled: Boolean by lazy(NewFeatureEnabledProvider)
    @JvmStatic
    val isPromotionEnabled: Boolean by lazy(PromotionEnabledProvider)
    val isDebugBuild: Boolean by lazy(DebugBuildProvider)
    val isShareEnabled: Boolean by lazy(ShareEnabledProvider)
    val isRewardEnabled: Boolean by lazy(RewardEnabledProvider)
    val isLocationEnabled: Boolean by lazy(LocationEnabledProvider)

    @JvmField
    var redirectWhitelist: List<WhitelistInfo> = emptyList()
    private var cachedList: List<String> = emptyList()

    val isOfficialShopEnabled: Boolean
        get() = officialShopUrlPrefs.isOfficialShopEnabled

    val isOfficialShopUrlVisible: Boolean
        get() = officialShopUrlPrefs.isOfficialShopUrlVisible

    @get:JvmName("officialShopUrlValue")
    val officialShopUrl: String
        get() = officialShopUrlPrefs.officialShopUrl

    @JvmStatic
    fun getOfficialShopUrl(): String = officialShopUrl

    val officialShopTitle: String
        get() = officialShopUrlPrefs.officialShopTitle

    val isSkuEnabled: Boolean
        get() = skuPrefs.isSkuEnabled

    val isFbFanPageEnabled: Boolean
        get() = fbFanPageStatusPrefs.isFbFanPageEnabled

    /**
     * Returns an empty string unless the feature's settings mark it as a fan page web view. The
     * text is taken from the mapping for the current language, unless that is missing or empty;
     * then it falls back to the plain text, and finally to the enum name.
     */
    fun getStatusText(feature: FeatureModule): String {
        val option = enumMap[feature.name]
        return if (option?.isFBFanPageWebView == true) {
            // LanguageConfig is built from context, so it must be set before this runs, or the
            // lateinit access throws.
            option.mapping?.get(LanguageConfig(context).switchLanguage)?.takeIf { it.isNotEmpty() }
                ?: option.text ?: feature.name
        } else {
            ""
        }
    }

    fun getOptionConfig(feature: FeatureModule): FanPageSettings? = enumMap[feature.name]

    /**
     * These cases match on ordinal, so they depend on the declaration order of FeatureModule.
     * Inserting or reordering enum constants silently moves these checks to other features.
     */
    @JvmStatic
    fun isFeatureEnabled(feature: FeatureModule): Boolean {
        // Two features keep their state in local prefs instead of the feature settings
        return when (feature.ordinal) {
            4 -> ShopContractSettings.getInstance(context).locationMember
            7 -> ShopContractSettings.getInstance(context).memberModule
            else -> enumMap[feature.name]?.isFBFanPageWebView ?: false
        }
    }

    /**
     * The parsed list is cached only when non-empty. An empty or missing JSON value is therefore
     * parsed again on every call.
     */
    fun getRedirectWhitelist(): List<WhitelistInfo> {
        if (redirectWhitelist.isEmpty()) {
            val list: ArrayList<WhitelistInfo>? = GsonProvider.gson.fromJson(
                listPrefs.redirectWhitelistPrefs,
                object : TypeToken<ArrayList<WhitelistInfo>>() {}.type
            )
            // Gson yields null for null or empty input, which becomes an empty list rather than an
            // error.
            redirectWhitelist = list ?: ArrayList()
        }
        return redirectWhitelist
    }

    /**
     * Matches on the enum constant's name, so a currency entry whose name differs in case or
     * spelling yields null.
     */
    @JvmStatic
    fun findByName(type: CurrencyType): CurrencyInfo? {
        return currencyInfoList.firstOrNull { it.name == type.name }
    }

    val isOuterMember: Boolean
        get() = memberPrefs.shouldTrackingOuterMemberCode

    fun setOuterMemberCode(outerMemberCode: String) {
        memberPrefs.outerMemberCode = outerMemberCode
    }

    /**
     * Expects a Base64 text resource holding AES/CBC/PKCS5 ciphertext of a JSON object. A wrong
     * key, IV or padding makes doFinal throw instead of returning partial data.
     */
    fun readEncryptedResource(id: Int): JsonObject {
        // "SECRET" (6 chars) plus 10 spaces gives 16 ASCII chars, so 16 UTF-8 bytes. That is an
        // AES-128 key, and it is also exactly long enough for the 16-byte IV below.
        val keyStr = StringBuilder(16).apply {
            append("SECRET")
            repeat(10) { append(' ') }
        }.toString()
        val keyBytes = keyStr.toByteArray(Charsets.UTF_8)

        val encryptedData = context.resources.openRawResource(id).bufferedReader().use { it.readText() }
        val encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT)

        val secretKey = SecretKeySpec(keyBytes, "AES")
        // The IV reuses the same 16 key bytes, so the encrypting side must use that same IV or the
        // first block will not decrypt.
        val ivSpec = IvParameterSpec(keyBytes, 0, 16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

        val decryptedJson = cipher.doFinal(encryptedBytes)
        return gson.fromJson(String(decryptedJson, Charsets.UTF_8), JsonObject::class.java)
    }

    // ---- Instance access, for callers that reach the object through a field or getter ----

    @JvmField
    val instance: AppConfig = this

    @JvmField
    val Instance: AppConfig = this

    @JvmStatic
    fun getInstance(): AppConfig = this

    /**
     * Binds the config to the application context; NyApp calls this first thing, before any
     * value is read.
     */
    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    /** The settings file R.raw.info, decrypted and parsed once. */
    val configFile: ConfigFile by lazy {
        gson.fromJson(readEncryptedResource(R.raw.info), ConfigFile::class.java)
    }

    fun getSettingsHolder(): ConfigFile = configFile

    // ---- Servers (host or host:port) ----

    fun getApiServerHostName(): String = apiServer
    fun getApi2ServerHostName(): String = api2Server
    fun getCdnServerHostName(): String = cdnServer
    fun getWebServerHostName(): String = webServer
    fun getAppDomainServer(): String = appServer
    fun getEcouponServer(): String = eCouponServer
    fun getAppCdnServer(): String = appCdnServer
    fun getGraphQLHostName(): String = graphQLServer
    val cmsServerHost: String get() = cmsServer
    var trackDomain: String
        get() = trackingServer
        set(value) { trackingServer = value }
    val serverConfig: ServerConfig get() = domain
    val webServer2: String get() = webServer
    val cdnServer2: String get() = cdnServer
    val appServer2: String get() = appServer

    /** The mobile web host, which the web views also accept. */
    val fallbackDomain: String get() = domain.mobileHost

    /** A further host that the shop settings allow in web views; empty when there is none. */
    var extraDomain: String = ""

    // ---- Network and crypto ----

    val aesKey: String by lazy { String(ByteKeyLambda.ByteKeyInstance()) }
    val aesKeySalt: String by lazy { String(ByteKeyLambda.ByteKeySecondInstance()) }
    val aesIV: String by lazy { String(ByteKeyLambda.ByteKeyThirdInstance()) }

    /** The local shop server speaks plain http, so SSL is off whenever it is set. */
    fun isForceHttp(): Boolean = LocalServer.host() != null || configFile.flag("forceHttp")
    fun isOverrideHostNameVerify(): Boolean = configFile.flag("overrideHostNameVerify")
    fun isDataDroidLogEnabled(): Boolean = configFile.flag("dataDroidLog")
    fun isStethoEnabled(): Boolean = configFile.flag("stetho")
    val featureToggleEnabled: Boolean get() = configFile.flag("featureToggle")
    val webViewPoolSize: Int get() = configFile.webViewPoolSize

    // ---- Shop and app ----

    @JvmStatic
    fun getShopId(): Int = shopId

    @JvmStatic
    fun getAppVersion(): String = version

    @JvmStatic
    fun getAppVersionName(): String = version

    /** The shop id: its callers (the API clients' shopId parameter and header check, the queries) pass it as the shop id. */
    @get:JvmName("versionCodeValue")
    val versionCode: Int get() = shopId

    @JvmStatic
    fun getVersionCode(): Int = versionCode

    fun versionCode(): Int = versionCode

    /** The app's package name, which the store and the update check know the app by. */
    @JvmStatic
    val platformName: String get() = context.packageName

    fun getThemeStyle(): ThemeStyle? = ThemeStyle.values().firstOrNull { it.name.equals(themeConfig.style, true) }

    @JvmField
    val defaultThemeColor: Lazy<String> = lazy { themeConfig.mainColor }

    val censorVersion: Lazy<String> = lazy { configFile.entries["censorVersion"]?.value ?: "" }

    @JvmStatic
    fun isOfficialShop(): Boolean = isOfficialShopEnabled

    fun isModuleEnabled(feature: FeatureModule): Boolean = isFeatureEnabled(feature)

    /** The settings of an external app, by the name of its constant (e.g. PXPay, Line). */
    @JvmStatic
    fun findByName(app: Enum<*>): ExternalAppInfo? = configFile.externalApps[app.name]

    var isAntiFraud: Boolean = false

    /** Read by the login screen; set from the app profile as isAntiFraud. */
    val isAntiFraudEnabled: Boolean get() = isAntiFraud

    var cdnDomain: String = ""

    var externalBrowserList: List<String> = emptyList()

    // ---- Stored settings ----

    val prefs: OfficialUrlSettings by lazy { OfficialUrlSettings(context) }
    val fanPageSettings: FanPageSettings by lazy(FanPageSettingsFactory)
    val soldOutSettings: SoldOutSettings get() = soldOutTypePrefs
    val appSettingsPrefs: AppSettingsPrefs get() = appSettingPrefs
    val cacheConfig: ExternalBrowserSettings get() = listPrefs

    // ---- Languages and currencies ----

    val availableLangs: List<String> get() = configFile.availableLangs
    val availableCurrency: List<String> get() = configFile.availableCurrency
    val defaultLanguage: String get() = defaultLocale
    val marketConfig: MarketConfig? get() = configFile.market
    /** In LanguageConfig.currencyRateMap's shape (currency -> currency -> rate): the settings file's rates from the base currency. */
    val defaultCurrencyRate: Map<String, Map<String, Double>>
        get() = mapOf((marketConfig?.baseCurrency ?: "") to configFile.defaultCurrencyRate)

    // ---- Members the app's screens read (each from the settings file or from a value above) ----

    private fun entry(key: String): String = configEntryMap[key]?.value ?: ""

    /** The settings file's boolean flag, once; Java callers read it as a static Lazy. */
    private fun flagLazy(name: String): Lazy<Boolean> = lazy { configFile.flag(name) }

    @JvmField
    val adTrackingEnable: Lazy<Boolean> = flagLazy("adTracking")

    @JvmField
    val sandboxEnabled: Lazy<Boolean> = flagLazy("sandbox")

    @JvmField
    val globalPayEnabled: Lazy<Boolean> = flagLazy("globalPay")

    @JvmField
    val serviceAnnouncementEnabled: Lazy<Boolean> = flagLazy("serviceAnnouncement")

    /** The card payment gateway's app id and key; null when the shop has none. */
    @JvmField
    val selriVoConfig: Lazy<SelriVoConfig?> = lazy { configFile.selriVo }

    /** The app's own link scheme (the manifest's deep link scheme: package name + ".scheme.module"). */
    @JvmField
    val appScheme: Lazy<String> = lazy { context.packageName + ".scheme.module" }

    @JvmField
    val creditCardPayType: Lazy<String> = lazy { paymentConfig.creditCardPayType }

    @JvmField
    val memberCardPayType: Lazy<String> = lazy { paymentConfig.memberCardPayType }

    /** The shop's flavour ("family" for the family mart shops), by its member type. */
    @JvmField
    val shopFlavor: Lazy<String> = lazy { platformType.name.lowercase() }

    /** Display data of every language the shop has, by language code ("display" = its name). */
    @JvmField
    val languageMapLazy: Lazy<Map<String, Map<String, String>>> = lazy { configFile.locales }

    @JvmField
    val supportedLanguages: Lazy<Map<String, Map<String, String>>> = languageMapLazy

    val languageMap: Map<String, Map<String, String>> get() = languageMapLazy.value

    val currencyMap: Map<String, CurrencyInfo> get() = currencyInfoList.associateBy { it.name }

    val scheme: String get() = appScheme.value

    // Servers as the QA environment switch and the debug screens name them
    @get:JvmName("appDomainServerValue")
    @set:JvmName("assignAppDomainServer")
    var appDomainServer: String
        get() = appServer
        set(value) { appServer = value }
    var webApiServer: String
        get() = apiServer
        set(value) { apiServer = value }
    @get:JvmName("ecouponServerValue")
    @set:JvmName("assignEcouponServer")
    var ecouponServer: String
        get() = eCouponServer
        set(value) { eCouponServer = value }
    var cmsServerHostName: String
        get() = cmsServer
        set(value) { cmsServer = value }
    @get:JvmName("graphQLHostNameValue")
    @set:JvmName("assignGraphQLHostName")
    var graphQLHostName: String
        get() = graphQLServer
        set(value) { graphQLServer = value }
    val api2Server2: String get() = api2Server
    var qaEnvConfig: app.core.base.config.env.EnvConfig? = null
    val envConfigs: List<EnvConfigEntry> get() = configFile.envConfigs

    fun getDomain2(): String = apiServer
    fun getWebServerHost(): String = webServer
    fun getApiServer2(): String = api2Server
    fun getCmsApiServer2(): String = graphQLServer
    fun getCmsServer2(): String = cmsServer
    /**
     * The host of the dynamic links (the e-coupon server). The local shop server serves every host at one
     * address, so its dynamic links use the loopback name: a link to the web server's address stays a web link.
     */
    fun getECouponServer2(): String = LocalServer.host()?.let { "localhost:" + it.substringAfterLast(':') } ?: eCouponServer
    fun getShopHost(): String = domain.shopHost
    fun getApiHost(): String = apiServer
    val shopDomain: String get() = webServer
    val loginCookieDomain: String get() = webServer.substringBefore(':')
    val channelCookieDomain: String get() = webServer.substringBefore(':')

    /** A test build may send the cart's API calls to another host, named in the settings. */
    fun isTestEnv(): Boolean = buildType.equals("qa", true) || buildType.equals("debug", true)
    fun isCustomApiHostEnabled(): Boolean = configFile.flag("customApiHost")
    fun getCustomApiHost(): String = entry("customApiHost")

    /** The shop's fan page address; empty when it has none. */
    val fbFanPageUrl: String get() = entry("fbFanPageUrl")

    /** The two brand links of the shop header (left and right). */
    @JvmStatic
    fun getDomainName(): String = entry("brandLeftLink")

    @JvmStatic
    fun getProxyHost(): String = entry("brandRightLink")

    @JvmStatic
    fun getAppPackageName(): String = context.packageName
    val iosBundleId: String get() = entry("iosBundleId")
    val appStoreId: String get() = entry("appStoreId")
    fun getDynamicLinkDomain(): String = entry("dynamicLinkDomain")

    /** "WEB" or "APP": where a shared link leads when the app is not installed. */
    val dynamicLinkFallbackType: String get() = entry("dynamicLinkFallbackType")

    val src: String? get() = configEntryMap["thirdPartyLoginSrc"]?.value
    val authSrc: String? get() = configEntryMap["thirdPartyLoginAuthSrc"]?.value
    val host: String? get() = configEntryMap["thirdPartyLoginHost"]?.value
    val languageCode: String get() = defaultLocale
    val isThirdPartyLoginEnabled: Boolean get() = configFile.flag("thirdPartyLogin")

    /** The page version the app can show (sale pages, CMS pages). */
    val clientVersion: Int get() = configFile.clientVersion
    val plugins: Int get() = configFile.pluginsVersion
    val promotionTypeId: Int get() = configFile.promotionTypeId
    val websiteId: Int get() = configFile.websiteId

    @JvmStatic
    fun getAppVersionCode(): Int = versionCode

    fun getVersionName(): String = version

    @JvmStatic
    fun getDefaultShopId(): Int = shopId

    fun getCensorType(): String = censorVersion.value

    @JvmStatic
    fun eCouponEnabled(): Boolean = isFeatureEnabled(FeatureModule.ECoupon)

    @get:JvmName("cmsEnabledValue")
    val isCmsEnabled: Boolean get() = configFile.flag("cms")

    fun isCmsEnabled(): Boolean = isCmsEnabled

    @get:JvmName("officialShopValue")
    val isOfficialShop: Boolean get() = isOfficialShopEnabled

    @JvmStatic
    fun isDebug(): Boolean = isDebugBuild

    val isCertificatePinningEnabled: Boolean get() = configFile.flag("certificatePinning")
    fun isLoginPromptEnabled(): Boolean = configFile.flag("loginPrompt")
    val isAccurateSearchDefault: Boolean get() = configFile.flag("accurateSearch")
    val isProductFilterEnable: Boolean get() = configFile.flag("productFilter")
    val isMemberBarcodeActivated: Boolean get() = configFile.flag("memberBarcode")
    val isVipCheckout: Boolean get() = configFile.flag("vipCheckout")
    val isRetailInfoEnable: Boolean get() = configFile.flag("retailInfo")
    val retailStoreType: String get() = entry("retailStoreType")
    fun isShopBrandEnabled(): Boolean = isWebViewEnabled
    fun isFanPageWebEnabled(): Boolean = isFbFanPageEnabled
    fun shouldRequestLocationPermission(): Boolean = isLocationEnabled

    /** The currency note beside the cart's total ("paid in NT$") is hidden. */
    val hideCurrencyDesc: Boolean get() = configFile.flag("hideCurrencyDesc")
    val isCurrencyDescHidden: Boolean get() = hideCurrencyDesc

    var loggedIn: Boolean = false

    val memberTypeLevel: MemberTypeLevel get() = platformType

    /** The shop's member programme, by the settings' session name (Cosmed, Family, PX). */
    fun getSessionConfig(): MemberLevelType =
        MemberLevelType.values().firstOrNull { it.name.equals(session, true) } ?: MemberLevelType.NONE

    val networkConfig: app.core.config.ThemeType
        get() = if (getThemeStyle() == ThemeStyle.A) app.core.config.ThemeType.THEME_A else app.core.config.ThemeType.DEFAULT

    val memberConfig: MemberTrackingSettings get() = memberPrefs
    val skuConfigSettings: SkuConfigSettings by lazy { SkuConfigSettings(context) }

    val sidebarOrder: List<String> get() = layoutConfig.sidebarOrder
    fun getMemberMenuOrder(): List<String> = layoutConfig.memberMenuOrder

    private val regionInfoHolder: RegionInfo by lazy { RegionInfo(context) }
    fun getRegionInfo(): RegionInfo = regionInfoHolder
    @JvmStatic
    fun getBrandIdentityConfig(): RegionInfo = regionInfoHolder

    /** The third-party apps a link may hand over to (by domain or scheme). */
    val whitelist: List<WhitelistInfo> get() = getRedirectWhitelist()
    fun getExternalBrowserWhiteList(): List<String> = externalBrowserList

    fun getFeatureConfig(feature: FeatureModule): ConfigEntry? = configEntryMap[feature.name]
    fun getModuleSetting(feature: FeatureModule): ConfigEntry = getFeatureConfig(feature) ?: ConfigEntry(feature.name, "")
    fun getSocialSetting(feature: FeatureModule): ConfigEntry = getModuleSetting(feature)
    fun hasFeature(feature: FeatureModule): Boolean = isFeatureEnabled(feature)
    fun isEnabled(feature: FeatureModule): Boolean = isFeatureEnabled(feature)
    @JvmStatic
    fun getFeatureSetting(feature: FeatureModule): Boolean = isFeatureEnabled(feature)

    @JvmStatic
    fun getPaymentAppInfo(app: Enum<*>): ExternalAppInfo? = findByName(app)
}
