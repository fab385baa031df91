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
    val apiServer: String by ConfigDelegate(lazy(ApiServerProvider), ApiServerFallback)
    val appServer: String by ConfigDelegate(lazy(AppServerProvider), AppServerFallback)
    val webServer: String by ConfigDelegate(lazy(WebServerProvider), WebServerFallback)
    val cdnServer: String by ConfigDelegate(lazy(CdnServerProvider), CdnServerFallback)
    val api2Server: String by ConfigDelegate(lazy(Api2ServerProvider), Api2ServerFallback)
    val eCouponServer: String by ConfigDelegate(lazy(ECouponServerProvider), ECouponServerFallback)
    private val cmsServer: String by ConfigDelegate(lazy(CmsServerProvider), CmsServerFallback)
    private val trackingServer: String by ConfigDelegate(lazy(TrackingServerProvider), TrackingServerFallback)
    val graphQLServer: String by ConfigDelegate(lazy(GraphQLServerProvider), GraphQLServerFallback)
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
    val buildType: String by lazy(BuildTypeProvider)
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

    val officialShopUrl: String
        get() = officialShopUrlPrefs.officialShopUrl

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
    val trackDomain: String get() = trackingServer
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

    @get:JvmName("versionCodeValue")
    val versionCode: Int get() = configFile.versionCode

    @JvmStatic
    fun getVersionCode(): Int = versionCode

    fun versionCode(): Int = versionCode

    @JvmStatic
    fun getPlatformName(): String = "Android"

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
    val defaultCurrencyRate: Map<String, Double> get() = configFile.defaultCurrencyRate
}
