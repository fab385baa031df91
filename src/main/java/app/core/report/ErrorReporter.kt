/*
 * A Java-callable static entry that hands any failure unchanged to handleError.
 */
package app.core.report

import app.util4.handleError

/**
 * Reports a failed request the app's usual way: recorded, and a data or network error shown.
 */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        handleError(throwable)
    }
}
