package app.qgconfig

import app.config.AppConfig

/** Settings of the Appier (QuantumGraph) marketing SDK. */
object QgConfig {

    /** Whether the shop uses Appier tracking; set in the app settings. */
    @JvmStatic
    fun isTrackingEnabled(): Boolean = AppConfig.configFile.flag("appier")
}
