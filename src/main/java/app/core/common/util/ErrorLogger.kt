/*
 * Keeps one shared instance that passes each exception straight to AppLogger's crash log; callers
 * reach it through getInstance.
 */
package app.core.common.util

import app.util2.AppLogger

/**
 * Records unexpected states in the app's crash log.
 */
class ErrorLogger private constructor() {

    fun logException(exception: Exception) {
        AppLogger.getInstance().recordException(exception)
    }

    companion object {
        private val logger = ErrorLogger()

        @JvmStatic
        fun getInstance(): ErrorLogger = logger
    }
}
