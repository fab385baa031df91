/*
 * Wraps WelcomePageRepoV2: the fetch methods pass straight through, while the start-up steps fetch
 * data and then write the result into app-wide stores. Each step is its own suspend call, so the
 * caller chooses their order and concurrency. An exception from a fetch reaches the caller before
 * anything is stored. The three task-backed steps receive this object as their owner and reach the
 * same repo through it.
 */
package app.welcomepage

import android.content.Context
import app.config.AppConfig
import app.gcm.AppProfile
import app.gcm.ConfigHolder
import app.preferences.NonGooglePlayPrefs
import app.settings.locale.LanguageConfig
import com.torlanix.TorlaNixApp
import com.torlanix.data.model.currencyrate.CurrencyExchangeRate
import com.torlanix.data.model.language.AvailableLanguage
import com.torlanix.data.model.openapp.AppNotificationData
import com.torlanix.data.model.redirectwhitelist.WhitelistInfo
import kotlinx.coroutines.Dispatchers

/**
 * The welcome page's data: the fetches of [WelcomePageRepoV2] and the start-up steps that store
 * what they fetch (push registration, login check, settings, retail store channels, remote
 * config, non-Google-Play flag).
 */
class WelcomePageRepo(
    val context: Context,
    val localeConfig: LanguageConfig = LanguageConfig(context),
    val localeUpdate: ConfigHolder = ConfigHolder(localeConfig, AppConfig.getInstance())
) : WelcomePageTaskOwner {

    /**
     * Built once from the same context and config objects, so the tasks and the pass-through
     * methods share one repo; the default ConfigHolder wraps the same LanguageConfig.
     */
    override val repo = WelcomePageRepoV2(context, localeConfig, localeUpdate)

    suspend fun fetchAppState(): AppNotificationData = repo.fetchAppState()

    suspend fun fetchAppSettings(): AppProfile = repo.fetchAppSettings()

    fun applyAppProfile(profile: AppProfile) = repo.applyAppProfile(profile)

    suspend fun fetchAvailableLanguages(): AvailableLanguage = repo.fetchAvailableLanguages()

    suspend fun fetchRedirectWhitelist(): List<WhitelistInfo> = repo.fetchRedirectWhitelist()

    suspend fun fetchExternalBrowserWhiteList(): List<String> = repo.fetchExternalBrowserWhiteList()

    suspend fun fetchCurrencyExchangeRate(): List<CurrencyExchangeRate> = repo.fetchCurrencyExchangeRate()

    /** Registers this device for push with the advertising id. */
    suspend fun register() {
        // The advertising id is fetched on Dispatchers.IO first and then handed to push
        // registration; both run in order in the caller's coroutine.
        repo.registerGCM(repo.fetchAndUpdateAdvertisingId(Dispatchers.IO))
    }

    /** Clears the stored login when the server no longer knows the member as logged in. */
    suspend fun checkLogin() {
        val status = repo.fetchLoginMemberState()
        // An empty status keeps the stored login; any other value but "Login", such as "Logout",
        // clears it.
        if (status.isNotEmpty() && status != "Login") {
            TorlaNixApp.getInstance().settingsProvider.clearLoginData()
        }
    }

    suspend fun fetchWelcomeSettings() = WelcomeSettingsTask(this).run()

    suspend fun fetchRetailStoreChannel() = RetailStoreChannelTask(this).run()

    suspend fun fetchRemoteConfig() = RemoteConfigTask(this).run()

    /** Stores whether this app version is flagged as installed outside Google Play. */
    suspend fun checkNonGooglePlay() {
        val info = repo.fetchNonGooglePlayInfo()
        NonGooglePlayPrefs.getInstance(context).apply {
            appVersionName = info.appVersion
            updateTime = info.updateTime
            isNonGooglePlay = info.isNonGooglePlay
        }
    }
}
