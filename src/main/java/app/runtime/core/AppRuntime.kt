/*
 * One process-wide instance, created when the companion loads and returned by get. It gives code
 * without a context the application context from AppContextHolder, the debug flag and an error
 * counter.
 */
package app.runtime.core

import android.content.Context
import app.AppContextHolder
import app.config.AppConfig

/**
 * The app's runtime for code without a context: the application context, the build's settings
 * and the count of request errors seen.
 */
class AppRuntime private constructor() {

    /** Counts the request errors of this process. */
    class ErrorMonitor {
        var errorCount = 0
            /**
             * Starts at zero, and only onError changes it.
             */
            private set

        fun onError() {
            errorCount++
        }
    }

    class BuildSettings(val isDebug: Boolean)

    val errorMonitor = ErrorMonitor()

    fun getContext(): Context = AppContextHolder.appContext

    /**
     * A new BuildSettings is made on each call, so it reflects AppConfig.isDebugMode at that
     * moment.
     */
    fun getBuildSettings(): BuildSettings = BuildSettings(AppConfig.isDebugMode)

    companion object {
        private val instance = AppRuntime()

        @JvmStatic
        fun get(): AppRuntime = instance
    }
}
