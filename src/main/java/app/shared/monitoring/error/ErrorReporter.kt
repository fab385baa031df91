/*
 * Passes any throwable straight to AppLogger's exception recording.
 */
package app.shared.monitoring.error

import app.util2.AppLogger

/**
 * Records a failed load or action in the app's crash log.
 */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        AppLogger.getInstance().recordException(throwable)
    }
}
