/*
 * Loads the data the welcome page needs at startup and turns it into app-level models. Each
 * suspend method makes one backend call: a GraphQL query through
 * ApiResponseUtils.executeWithPageCode, or a CDN or web-API Retrofit call. It then maps the
 * nullable result into a model, with a default for each missing field. Codes from WelcomePageCodes
 * tag each call, so a failure reports a welcome-page error code. fetchAppSettings returns an
 * AppProfile, and applyAppProfile writes it into the AppConfig singleton, the preference stores
 * and rebuilt CDN clients. Calls made through ApiClientCoroutines.cdnClient before applyAppProfile
 * therefore use the previous client.
 */
package app.welcomepage

import android.content.Context
import com.torlanix.TorlaNixApp
import app.api.client.ApiClientCoroutines
import app.api.client.QueryCdnCoroutine
import app.api.response.ApiResponseUtils
import app.config.AppConfig
import app.config.data.FeatureModule
import app.gcm.AppProfile
import app.gcm.ConfigHolder
import app.gcm.GcmRegister
import app.preferences.PreviewPagePrefs
import app.preferences.RetailStorePrefs
import app.prompt.AppUtils
import app.prompt.CoroutineUtils
import app.core.network.RetrofitFactory as ServiceFactory
import app.settings.locale.LanguageConfig
import app.tracking.AdvertisingIdProvider
import app.ui.theme.getResponseBody
import app.util.errorcode.ErrorCodeFormat
import app.util2.AppLogger
import app.welcome.CmsState
import app.welcome.LoginCheckItem
import app.welcome.PromoteCodeSetting
import app.welcome.RemoteConfig
import app.welcome.RemoteConfigWrapper
import app.welcome.RetailStoreChannelWrapper
import app.welcome.ShopContract
import app.welcome.ShopContractSetting
import app.welcome.ShopStaticSetting
import app.welcome.WelcomeComposeData
import app.welcome.cms.CmsAttributeParser
import app.welcome.servicetype.ServiceType
import app.welcome.servicetype.ServiceTypeItem
import app.welcomepage.model.WelcomePageCodes
import com.apollographql.apollo.api.Response
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.data.model.censor.CensorInfo
import com.torlanix.data.model.censor.NonGooglePlay
import com.torlanix.data.model.currencyrate.CurrencyExchangeRate
import com.torlanix.data.model.externalbrowser.ExternalBrowser
import com.torlanix.data.model.language.AvailableLanguage
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberItemData
import com.torlanix.data.model.openapp.AppNotificationData
import com.torlanix.data.model.redirectwhitelist.WhitelistInfo
import com.torlanix.graphql.api.AppSettingsQuery
import com.torlanix.graphql.api.AppStateQuery
import com.torlanix.graphql.api.LoginStateQuery
import com.torlanix.graphql.api.remoteConfig.Android_getRemoteConfig_welcomePageQuery
import com.torlanix.graphql.api.welcomePage.Android_getRetailStoreSettingsQuery
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery
import com.torlanix.brivanor.ui.BrivanorDataScrollView
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Besides the constructor arguments, the only state held is the page-code table; everything each
 * method reads or writes lives in global singletons such as AppConfig.
 */
class WelcomePageRepoV2(
    val context: Context,
    private val localeConfig: LanguageConfig = LanguageConfig(context),
    private val localeUpdate: ConfigHolder = ConfigHolder(localeConfig, AppConfig.getInstance())
) {

    /**
     * Supplies a separate page code per call: code100 to code105 for the GraphQL queries, and the
     * cdn, appCdn and apiServer codes for the Retrofit calls.
     */
    private val converter = WelcomePageCodes()

    /**
     * Reads the advertising ID on the dispatcher the caller passes. Any exception from the
     * provider's wrapper is caught, not only security ones, and the advertisingId already stored
     * on the provider is returned instead.
     */
    suspend fun fetchAndUpdateAdvertisingId(dispatcher: CoroutineDispatcher):String{
        return withContext(dispatcher) {
            return@withContext try {
                val aid =
                    AdvertisingIdProvider.getInstance().wrapper.getId()
                aid
            } catch (securityException: Exception) {
                AdvertisingIdProvider.getInstance().advertisingId
            }
        }
    }

    /**
     * A logged-out user gets an empty string with no network call. A missing response or any null
     * nested field also gives an empty string, so callers cannot tell those cases apart.
     */
    suspend fun fetchLoginMemberState():String{
        if (!ApiResponseUtils.isLoggedIn()) {
            return ""
        }
        // executeWithPageCode returns an untyped result, so the cast to the query's Response type
        // is unchecked.
        val data=ApiResponseUtils.executeWithPageCode(
            converter.code105,
            ErrorCodeFormat.PageType.WelcomePage,
            FetchLoginMemberStateCoroutine()
        ) as Response<LoginStateQuery.Data>?
        return data?.data?.welcomePage?.loginMemberStatus?.status?:""
    }

    /**
     * Builds the three CDN path parts. For example, app name "shop", versionCode 123, build type
     * "release" and censorVersion "2" give "SHOP", "s000123" and "censor_release_2.json". The
     * value called versionName holds the build type.
     */
    suspend fun fetchCensorInfo():CensorInfo {
        val websiteName = AppConfig.getInstance().appName.uppercase(Locale.ROOT)
        val versionCode = AppConfig.getInstance().versionCode
        val versionName = AppConfig.getInstance().buildType
        val versionId = AppConfig.censorVersion.value
        // %06d zero-pads to at least six digits, so version codes above 999999 make a longer
        // segment.
        val formatCode = "s%06d".format(versionCode)
        val fileName = "censor_%s_%s.json".format(
            versionName,
            versionId
        )
        val result= ApiClientCoroutines.appCdnService.getCensorInfo(
            websiteName,
            formatCode,
            fileName
        )
        return ApiResponseUtils.parseResponse(result,converter.appCdnPageCode005)
    }

    /**
     * This call goes through getResponseBody and not parseResponse, so no welcome-page code is
     * attached here.
     */
    suspend fun fetchNonGooglePlayInfo():NonGooglePlay{
        val appName = AppConfig.getInstance().appName
        val versionCode = AppConfig.getInstance().versionCode
        val result= ApiClientCoroutines.appCdnService.getNonGooglePlayInfo(
            appName,
            versionCode
        )
        return getResponseBody(result)
    }

    /**
     * Maps the Android branch of the remote config. A null response, or a config that is not the
     * Android variant, yields the wrapper's defaults.
     */
    suspend fun fetchRemoteConfig(): RemoteConfigWrapper{
        val result =ApiResponseUtils.executeWithPageCode(
            converter.code104,
            ErrorCodeFormat.PageType.WelcomePage, FetchRemoteConfigCoroutine()) as Response<Android_getRemoteConfig_welcomePageQuery.Data>?
        val remoteConfig=result?.data?.remoteConfig?.asAndroidRemoteConfig
        return if (remoteConfig!=null) {
            val promptNewRegistrationBtn=remoteConfig.isBrandIdentityFixed
            val isBoardEnabled = remoteConfig.isBoardModuleEnabled
            val isReCaptchaEnabled = remoteConfig.isReCaptchaEnabled
            val isInAppUpdateEnabled = remoteConfig.isInAppUpdateEnabled
            val isSessionManagementEnabled = remoteConfig.sessionManagement.isEnable
            // Each session-management check becomes a LoginCheckItem that keeps the request path
            // and the return code that forces a logout.
            val checkItems = remoteConfig.sessionManagement.checkItems.map {
                LoginCheckItem(
                    path = it.path,
                    logoutReturnCode = it.logoutReturnCode
                )
            }
            val remoteConfigData = RemoteConfig(
                isBoardModuleEnabled = isBoardEnabled,
                isInAppUpdateEnabled = isInAppUpdateEnabled,
                isBrandIdentityFixed = promptNewRegistrationBtn,
                isRecaptchaEnabled = isReCaptchaEnabled,
                isSessionManagementEnabled = isSessionManagementEnabled,
                sessionManagementLoginCheckList = checkItems
            )
            // The persisted-query flag sits beside RemoteConfig in the wrapper and is not part of
            // it.
            val isEnablePersistedQuery = remoteConfig.isPersistedQueryEnabled
            RemoteConfigWrapper(remoteConfigData, isEnablePersistedQuery)
        }else{
            RemoteConfigWrapper()
        }
    }

    /**
     * Reads ApiClientCoroutines.cdnClient at call time, and applyAppProfile replaces that client,
     * so the CDN domain used depends on whether the profile was applied first.
     */
    suspend fun fetchAvailableLanguages():AvailableLanguage{
        val buildType = AppConfig.getInstance().buildType
        val result=ApiClientCoroutines.cdnClient.getShopAvailableLanguages(buildType)
        return ApiResponseUtils.parseResponse(result,converter.cdnPageCode004)
    }

    /**
     * Status and OfflineMessage are left null when the query returns nothing, so readers of
     * AppNotificationData must handle null.
     */
    suspend fun fetchAppState(): AppNotificationData {
        val data =ApiResponseUtils.executeWithPageCode(
            converter.code100,
            ErrorCodeFormat.PageType.WelcomePage, FetchAppStateCoroutine()) as Response<AppStateQuery.Data>?
        val appState =AppNotificationData()
        appState.Status=data?.data?.appState?.webAPIStatus?.status
        appState.OfflineMessage=data?.data?.appState?.webAPIStatus?.offlineMessage
        return appState
    }


    @Throws(DisplayCodeException::class)
    suspend fun fetchTelmeTixStoreChannels():List<RetailStoreChannelWrapper> {
        // Only official shops run the query. For any other shop the result stays null and the
        // method returns an empty list without a network call.
        var result: Response<Android_getRetailStoreSettingsQuery.Data>? = null
        if (AppConfig.getInstance().isOfficialShop()){
            result=ApiResponseUtils.executeWithPageCode(
                converter.code103, ErrorCodeFormat.PageType.WelcomePage, FetchTelmeTixStoreChannelsCoroutine()) as Response<Android_getRetailStoreSettingsQuery.Data>?
        }
        val channelList=result?.data?.welcomePage?.retailStoreSetting?.channels
        if (channelList!=null){
            // Null channel entries are kept as wrappers with empty strings and isShowAddress
            // false, so the list size matches the response.
            return channelList.map {
                RetailStoreChannelWrapper(
                    typeDef=it?.typeDef ?: "",
                    displayText = it?.displayText.orEmpty(),
                    pageCode = it?.pageCode ?: "",
                    isShowAddress = it?.isShowAddress ?: false,
                    icon = it?.icon ?: "",
                    actionType = it?.actionType.orEmpty(),
                    selectedColor = it?.selectedColor ?: "",
                    notSelectedColor = it?.notSelectedColor ?: ""
                )
            }
        }else{
            return emptyList()
        }
    }

    suspend fun fetchExternalBrowserWhiteList():List<String>{
        val result=ApiClientCoroutines.appCdnService.getExternalBrowserList()
        // A null urls field gives an empty whitelist.
        return ApiResponseUtils.parseResponse<ExternalBrowser>(result,converter.appCdnPageCode002).urls ?: emptyList()
    }

    @Throws(DisplayCodeException::class)
    suspend fun fetchWelcomePageData() : WelcomeComposeData{
        // Each flag falls back to false when the response or a field is missing.
        // isThirdPartyBasedAuthEnabled is passed without a default, so it can be null.
        val result=ApiResponseUtils.executeWithPageCode(
            converter.code102,ErrorCodeFormat.PageType.WelcomePage,FetchWelcomePageDataCoroutine())as Response<Android_welcomePageApiQuery.Data>?
       val shopContract = ShopContract(result?.data?.welcomePage?.shopContract?.isLocationMember ?: false,result?.data?.welcomePage?.shopContract?.isMemberModule ?: false)
       val shopSetting = ShopContractSetting(result?.data?.welcomePage?.shopContractSetting?.isCRMEnabled ?: false)
       val shopStaticSetting = ShopStaticSetting(result?.data?.welcomePage?.shopStaticSetting?.isThirdPartyBasedAuthEnabled,result?.data?.welcomePage?.shopStaticSetting?.isThirdPartyAppSSOEnabled ?: false)
       val cmsState=CmsState(
           isEnabled=result?.data?.appState?.cmsState?.result?:false,
           themeColorInfo= result?.data?.appState?.cmsState?.themeColorInfo?.let{
                // Serialises the raw theme data to JSON and parses it back as a plain Map. Under
                // Gson's default handling, numbers in that map come back as Double.
                CmsAttributeParser.gson.run {
                    CmsAttributeParser.gson.run {
                        this.fromJson(this.toJson(it.raw),Map::class.java)
                    }
                }
            } ?: emptyMap<String, Any>(),
           globalStyleData= result?.data?.appState?.cmsState?.globalStyleData?.let{
               CmsAttributeParser.gson.run {
                   this.fromJson(this.toJson(it.raw),Map::class.java)
               }
           } ?: emptyMap<String, Any>(),
           isShowTagCategory=result?.data?.appState?.cmsState?.isShowTagCategory?:false,
       )
        val promoteCodeSetting = PromoteCodeSetting(result?.data?.welcomePage?.promoteCodeSetting?.isMGOEnabled ?: false)
       return WelcomeComposeData(
           shopContract = shopContract,
           shopContractSetting = shopSetting,
           shopStaticSetting = shopStaticSetting,
           cmsState = cmsState,
           promoteCodeSetting = promoteCodeSetting
       )
    }

    suspend fun fetchAppSettings(): AppProfile{
        // Runs the app-settings query on Dispatchers.IO, keyed by the current version code.
        val result=ApiResponseUtils.executeWithPageCode(
            converter.code101,ErrorCodeFormat.PageType.WelcomePage) {
            withContext(Dispatchers.IO, { QueryCdnCoroutine(AppSettingsQuery(AppConfig.getInstance().versionCode)) })
        }
        val settings =
            (result as Response<AppSettingsQuery.Data>?)?.data?.appState?.mobileAppSettings
        // Missing fields fall back to values already configured: cdnDomain to appServer2, the
        // official URL to officialShopUrl, and mobileDomain to the stored preference.
        val cdnDomain = settings?.cdnDomain ?: AppConfig.getInstance().appServer2
        val isOfficialUrlAvailable = settings?.officialShopAvailable ?: false
        val isForcedOfficialDomain = settings?.isForcedOfficialDomain ?: false
        val officialUrl = settings?.officialShopDomain
            ?: AppConfig.getInstance().officialShopUrl
        val mobileDomain = settings?.mobileDomain
            ?: AppConfig.getInstance().prefs.mobileDomain
        val fanpageSettings1 = settings?.isFBFanPageWebView ?: false
        val isAntiFraud = settings?.isAntiFraud ?: false
        // The defaults differ: soldOutType is 0, cart preview and the default retail-store page
        // are true, and every other flag is false.
        val soldOutType = settings?.soldOutType ?: 0
        val isEnabledCartPreview = settings?.isEnabledCartPreview ?: true
        // An entry with null text or type becomes empty text with ServiceType.fromType(""). A null
        // list becomes empty.
        val serviceTypeList = settings?.serviceTypeList?.map {
            ServiceTypeItem(
                it?.text ?: "",
                ServiceType.fromType(it?.type ?: "")
            )
        } ?: emptyList()
        val isEnabledDefaultRetailStorePage = settings?.isEnabledDefaultRetailStorePage ?: true
        val isEnableAddMultipleQuantities = settings?.isEnableAddMultipleQuantities ?: false
        val isPassOuterMemberCode = settings?.isPassOuterMemberCode ?: false
        val isEnabledBackInStockAlert = settings?.isEnabledBackInStockAlert ?: false
        // The arguments are positional, so their order must match the AppProfile constructor.
        // isEnabledCartPreview comes before soldOutType here, unlike the order in which they were
        // read.
        return AppProfile(
            cdnDomain, isOfficialUrlAvailable, isForcedOfficialDomain, officialUrl, mobileDomain, fanpageSettings1, isAntiFraud, isEnabledCartPreview, soldOutType, serviceTypeList, isEnabledDefaultRetailStorePage, isEnableAddMultipleQuantities,
            isPassOuterMemberCode, isEnabledBackInStockAlert
        )
    }

    /**
     * Writes a profile from fetchAppSettings into global config. Run it before any CDN call that
     * should use the new domain.
     */
    fun applyAppProfile(profile: AppProfile){
        val torlaNixApp = TorlaNixApp.getInstance()
        AppConfig.getInstance().cdnDomain = profile.cdnDomain
        // Rebuild the CDN clients so they pick up the new CDN domain
        TorlaNixApiClient.instance.setCdnService(ServiceFactory.createCdnService(torlaNixApp.okHttpClient))
        TorlaNixApiClientV2.cdnService = ServiceFactory.createCdnService(torlaNixApp.okHttpClient)
        // All three CDN client holders are replaced. Any holder left unreplaced would keep its old
        // domain.
        ApiClientCoroutines.cdnClient = ServiceFactory.createCdnServiceKt(torlaNixApp.okHttpClient)

        AppConfig.getInstance().prefs.isOfficialUrlIsAvailable = profile.isOfficialUrlAvailable
        AppConfig.getInstance().prefs.isForcedOfficialDomain =profile.isForcedOfficialDomain
        AppConfig.getInstance().prefs.officialUrl = profile.officialUrl
        AppConfig.getInstance().prefs.mobileDomain = profile.mobileDomain
        AppConfig.getInstance().fanPageSettings.isFBFanPageWebView = profile.isFbFanPageWebView
        // isAntiFraud is set on AppConfig itself and not through getInstance().
        AppConfig.isAntiFraud=profile.isAntiFraud
        AppConfig.getInstance().soldOutSettings.soldOutType = profile.soldOutType
        AppConfig.getInstance().skuConfigSettings.isEnableAddMultipleQuantities = profile.isEnableAddMultipleQuantities
        AppConfig.getInstance().memberConfig.shouldTrackingOuterMemberCode = profile.isPassOuterMemberCode
        AppConfig.getInstance().appSettingsPrefs.isEnableBackInStockAlert = profile.isEnabledBackInStockAlert
        // These two preference stores are reached through the context held by this class.
        PreviewPagePrefs.getInstance(context).isPreviewPageEnable = profile.isEnabledCartPreview

        // Replaces the stored service types with the profile's list, which may be empty.
        RetailStorePrefs.getInstance(context).setServices(profile.serviceTypeList)
    }

    /**
     * Sends the version code, plus whether the LocationMember module is on, as the separate-code
     * member mode flag.
     */
    suspend fun fetchMemberData():VipMemberDataRoot{
        val versionCode = AppConfig.getInstance().versionCode
        val isSeparateCodeMemberMode = AppConfig.getInstance().isModuleEnabled(FeatureModule.LocationMember)
        val result=ApiClientCoroutines.webApiClient.getVipInfo(versionCode, isSeparateCodeMemberMode)
        return ApiResponseUtils.parseResponse(result,converter.apiServerPageCode001)
    }

    /**
     * Requests one member item by id, using a fixed language id from BrivanorDataScrollView and
     * the app's version name. The last argument is always true.
     */
    suspend fun fetchMemberItem(memberId:Long):VipMemberItemData{
        val versionCode =AppConfig.getInstance().versionCode
        val languageId = BrivanorDataScrollView.LANGUAGE_ID
        val versionName=AppUtils.getAppVersionName()
        val result=ApiClientCoroutines.webApiClient.getVIPMemberItem(versionCode,memberId,languageId,versionName,true)
        return ApiResponseUtils.parseResponse(result,converter.apiServerPageCode010)
    }

    /**
     * Parsed with appCdnPageCode004, which sets this call apart from the language list's
     * cdnPageCode004.
     */
    suspend fun fetchCurrencyExchangeRate():List<CurrencyExchangeRate>{
       val result = ApiClientCoroutines.appCdnService.getCurrencyExchangeRate()
        return ApiResponseUtils.parseResponse(result,converter.appCdnPageCode004)
    }

    /**
     * Parsed into whitelist entries and tagged with appCdnPageCode001.
     */
    suspend fun fetchRedirectWhitelist():List<WhitelistInfo>{
      val result =  ApiClientCoroutines.appCdnService.getRedirectWhitelist()
       return ApiResponseUtils.parseResponse(result,converter.appCdnPageCode001)
    }

    /**
     * Registers the push token only when Play Services are available. A first registration or an
     * update is chosen by whether a token is already stored.
     */
    suspend fun registerGCM(token:String){
        if(AppUtils.isPlayServicesAvailable(context)){
            context.let {
                if (!CoroutineUtils.hasRegisteredToken(it)){
                    GcmRegister(it).registerFirstTime(token)
                }else{
                    GcmRegister(it).updateRegisterToken(token)
                }

            }

        }else{
            // Without Play Services the token is not sent; an exception is only recorded in the
            // logger.
            val exception=Exception("google play service too old")
            AppLogger.getInstance().recordException(exception)
        }
    }

}
