package app.core.settings.global

import app.config.AppConfig

/**
 * Shop-wide settings the login pages read.
 */
object AppSettings {
    /** The shop's market, from its region setting (for example "TW"). */
    @JvmStatic
    val market: String
        get() = AppConfig.region

    /** Whether the registration pages ask for marketing opt-in. */
    @JvmStatic
    val isOptInEnabled: Boolean
        get() = AppConfig.isPromotionEnabled
}
