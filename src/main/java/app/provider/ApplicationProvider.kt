package app.provider

import app.config.AppConfig

/** App-wide settings for code without a context of its own. */
class ApplicationProvider private constructor() {

    /** The app's debug switches. */
    class DebugConfig {
        val debugEnabled: Boolean
            get() = AppConfig.isDebugMode
    }

    val appConfig = DebugConfig()

    companion object {
        private val provider = ApplicationProvider()

        @JvmStatic
        fun getInstance(): ApplicationProvider = provider
    }
}
