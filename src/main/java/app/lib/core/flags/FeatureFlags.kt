package app.lib.core.flags

import app.config.AppConfig

/**
 * Switches of features that depend on the shop's settings.
 */
object FeatureFlags {
    /**
     * The retail store check runs only for shops with retail store information.
     */
    @JvmStatic
    fun isStoreCheckEnabled(): Boolean = AppConfig.isRetailInfoEnable
}
