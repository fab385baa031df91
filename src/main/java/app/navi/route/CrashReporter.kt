/*
 * A single instance is built when the companion loads, and the constructor is private. Each call
 * fetches AppLogger's instance anew and passes the exception on.
 */
package app.navi.route

import app.util2.AppLogger

/**
 * Records the exceptions of the link routes in the crash reports (app.util2.AppLogger).
 */
class CrashReporter private constructor() {
    fun recordException(e: Throwable) {
        AppLogger.getInstance().recordException(e)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
