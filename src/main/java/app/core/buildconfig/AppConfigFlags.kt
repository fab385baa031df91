/*
 * Both the app context holder and the network layer receive the same config instance, so later
 * reads from either side see one shared object.
 */
package app.core.buildconfig

import app.AppContextHolder
import app.core.network.NetworkConfig
import app.core.network.ThemeProvider

/**
 * The app's server build config, as NyApp installs it at start.
 */
object AppConfigFlags {
    /**
     * Makes [config] the app's server config: the holder and the network layer share it, as after
     * start.
     */
    @JvmStatic
    fun setAppBuildConfig(config: ThemeProvider) {
        AppContextHolder.instance.apiBuilder = config
        NetworkConfig.apiBuilder = config
    }
}
