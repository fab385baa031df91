/*
 * Eager singleton exposing a LogConfig whose flag is worked out from AppConfig on each read.
 */
package app.common.core.env.provider

import app.config.AppConfig

/** App-wide settings for background workers. */
class ApplicationProvider private constructor() {

    /** Whether workers log their requests: on in debug mode. */
    class LogConfig {
        /**
         * Not cached, so a change to AppConfig.isDebugMode shows at the next read.
         */
        val isLogEnabled: Boolean
            get() = AppConfig.isDebugMode
    }

    val appConfig = LogConfig()

    companion object {
        private val provider = ApplicationProvider()

        @JvmStatic
        fun getInstance(): ApplicationProvider = provider
    }
}
