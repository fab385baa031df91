/*
 * Static entry points for Java callers: report forwards to app.error.ErrorReporter.
 * launchWithChecker puts a CoroutineName into the launch context and returns the Job, so the
 * caller can cancel the task.
 */
package app.common.base.util

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Logging of start-up task failures, and launching of named start-up tasks.
 */
object ErrorReporter {

    @JvmStatic
    fun report(t: Throwable?) = app.error.ErrorReporter.report(t)

    /** Starts [block] in [scope] as a coroutine named [name]. */
    @JvmStatic
    fun launchWithChecker(scope: CoroutineScope, name: String, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(CoroutineName(name), block = block)
}
