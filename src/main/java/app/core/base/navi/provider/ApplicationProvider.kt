/*
 * Exposes the values of the current server settings that name no host, as an AppBuildConfig. One
 * shared instance serves them, and its getter reads the api builder of AppContextHolder on every
 * access.
 */
package app.core.base.navi.provider

import app.AppContextHolder
import app.payload.TextPayload
import com.torlanix.data.Builder

/**
 * Gives the build values of the app's current server config (the one NyApp installs in
 * AppContextHolder), for screens that rebuild it with other hosts.
 */
class ApplicationProvider private constructor() {

    /**
     * A new AppBuildConfig is built on each read, so it reflects whatever settings are installed
     * at that moment.
     */
    val providerAppBuildConfig: AppBuildConfig
        get() = AppBuildConfig(AppContextHolder.instance.apiBuilder.settings)

    companion object {
        private val instance = ApplicationProvider()

        @JvmStatic
        fun getInstance(): ApplicationProvider = instance
    }
}

/**
 * The values of a server config that name no host.
 */
class AppBuildConfig(settings: Builder) {
    /**
     * Each value is read once, at construction, so a later change to the settings does not reach
     * an AppBuildConfig that already exists.
     */
    val shopId: Int = settings.shopId
    val aesCipher: TextPayload? = settings.aesCipher
    val appVer: String? = settings.appVer
    val enableDataDroidLog: Boolean = settings.isLoggable
    val enableSSL: Boolean = settings.isSslEnabled
    val isOverrideHostNameVerify: Boolean = settings.isOverrideHostNameVerify
    val isDebug: Boolean = settings.isDebug
}
