package app.core.feature

import app.qgconfig.QgConfig

/**
 * Switches for optional SDK features.
 */
object FeatureFlags {

    /**
     * Appier (QGraph) push and tracking runs only where QGraph tracking is configured.
     */
    @JvmStatic
    fun isAppierEnabled(): Boolean = QgConfig.isTrackingEnabled()
}
