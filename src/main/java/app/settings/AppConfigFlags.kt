/*
 * Holds fixed login-page flags in one object, with static access from Java both to the object and
 * to the web server address read from AppConfig.
 */
package app.settings

import app.config.AppConfig

/**
 * Settings of the login main page.
 */
object AppConfigFlags {
    /**
     * Returns the object itself, so Java code can call a static getInstance().
     */
    @JvmStatic
    val instance: AppConfigFlags
        get() = this

    /**
     * The third-party login query is sent in full; the shop server does not keep persisted
     * queries.
     */
    val isPersistedQueryEnabled: Boolean = false

    /**
     * The shop's own site, opened from the login page's dialog link.
     */
    @JvmStatic
    fun getWebViewUrl(): String = AppConfig.webServer
}
