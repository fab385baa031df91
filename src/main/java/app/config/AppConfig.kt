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
    private lateinit var context: Context
    var isDebugMode = false
    var isPushEnabled = false

    val LIMIT = 7

    val gson: Gson = Gson()

    private val fbFanPageStatusPrefs: FBFanPageStatusPrefs by ConfigDelegate(lazy(FbFanPageStatusPrefsProvider))
    val officialShopUrlPrefs: OfficialShopUrlPrefs by ConfigDelegate(lazy(OfficialShopUrlPrefsProvider))
    val listPrefs: ListPrefs by ConfigDelegate(lazy(ListPrefsProvider))
    private val soldOutTypePrefs: SoldOutTypePrefs by ConfigDelegate(lazy(SoldOutTypePrefsProvider))
    private val skuPrefs: SkuPrefs by ConfigDelegate(lazy(SkuPrefsProvider))
    val memberPrefs: MemberPrefs by ConfigDelegate(lazy(MemberPrefsProvider))
    private val appSettingPrefs: AppSettingPrefs by ConfigDelegate(lazy(AppSettingPrefsProvider))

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
    val appCdnServer: String by ConfigDelegate(lazy(AppCdnServerProvider), AppCdnServerFallback)

    /**
     * Each lazy value is computed once on first access and then kept for the life of the process,
     * so later changes to its source are not seen.
     */
    val shopId: Int by lazy(ShopIdProvider)
    val configEntryMap: Map<String, ConfigEntry> by lazy(ConfigEntryMapProvider)
    val enumMap: Map<String, FanPageSettings> by lazy(EnumMapProvider)
    val localeMap: Map<String, Map<String, String>> by lazy(LocaleMapProvider)
    val paymentConfig: PaymentConfig by lazy(PaymentConfigProvider)
    val themeConfig: ThemeConfig by lazy(ThemeConfigProvider)
    val layoutConfig: LayoutConfig by lazy(LayoutConfigProvider)
    private val currencyInfoList: List<CurrencyInfo> by lazy(CurrencyInfoListProvider)

    val platformType: String by lazy(PlatformTypeProvider)
    val defaultLocale: String by lazy(DefaultLocaleProvider)
    val appName: String by lazy(AppNameProvider)
    val version: String by lazy(VersionProvider)
    val buildType: String by lazy(BuildTypeProvider)
    val region: String by lazy(RegionProvider)
    val session: String by lazy(SessionProvider)

    val isMultiLanguage: Boolean by lazy(MultiLanguageProvider)
    val isWebViewEnabled: Boolean by lazy(WebViewEnabledProvider)
    val isPriceVisible: Boolean by lazy(PriceVisibleProvider)
    val isCouponEnabled: Boolean by lazy(CouponEnabledProvider)
    val isSoldOutVisible: Boolean by lazy(SoldOutVisibleProvider)
    val isTrackingEnabled: Boolean by lazy(TrackingEnabledProvider)
    val isNewFeatureEnabled: Boolean by lazy(NewFeatureEnabledProvider)
    val isPromotionEnabled: Boolean by lazy(PromotionEnabledProvider)
    val isDebugBuild: Boolean by lazy(DebugBuildProvider)
    val isShareEnabled: Boolean by lazy(ShareEnabledProvider)
    val isRewardEnabled: Boolean by lazy(RewardEnabledProvider)
    val isLocationEnabled: Boolean by lazy(LocationEnabledProvider)

    private var redirectWhitelist: List<WhitelistInfo> = emptyList()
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
            option.mapping?.get(LanguageConfig(context).currentLanguage)?.takeIf { it.isNotEmpty() }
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
    fun isFeatureEnabled(feature: FeatureModule): Boolean {
        // Two features keep their state in local prefs instead of the feature settings
        return when (feature.ordinal) {
            4 -> FeatureSwitchPrefs.getInstance(context).isOptionEnabled
            7 -> FeatureSwitchPrefs.getInstance(context).isExtraOptionEnabled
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
                listPrefs.redirectWhitelistJson,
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
    private fun readEncryptedResource(id: Int): JsonObject {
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
}
