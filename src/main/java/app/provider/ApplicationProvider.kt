/*
 * One shared provider that hands out debug settings and the application context by reading
 * AppConfig on every access, not at creation.
 */
package app.provider

import android.content.Context
import app.config.AppConfig

/** App-wide settings for code without a context of its own. */
class ApplicationProvider private constructor() {

    /** The app's debug switches, as they are when read. */
    class DebugConfig {
        @JvmField
        val debugEnabled: Boolean = AppConfig.isDebugMode
    }

    /**
     * Each read builds a new DebugConfig, which copies AppConfig.isDebugMode at that moment. A
     * kept instance does not follow later changes.
     */
    val appConfig: DebugConfig
        get() = DebugConfig()

    /** The application context that NyApp gave AppConfig at start. */
    val appContext: Context
        get() = AppConfig.context

    companion object {
        private val provider = ApplicationProvider()

        @JvmStatic
        fun getInstance(): ApplicationProvider = provider
    }
}
