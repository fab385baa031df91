/*
 * Fire-and-forget launch: failures end the job quietly instead of reaching the scope's handler.
 */
package app.utils

import app.error.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Launches block in this scope and catches what it throws; the error is reported only when
 * reportError is true. Cancellation passes through.
 */
fun CoroutineScope.launchEx(reportError: Boolean, block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so it is rethrown here, or the general catch
        // below would swallow it.
        throw e
    } catch (e: Exception) {
        if (reportError) ErrorReporter.report(e)
    }
}
