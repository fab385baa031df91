/*
 * Sends the router's debug and error messages to Android's Log, logging a null message as empty.
 * One shared instance, defaultLogger, serves the package.
 */
package app.router

import android.util.Log
import app.router.log.Logger

/**
 * The router's log: Android's log under the tag "NyRouter".
 */
internal class RouterLog : Logger {
    override val tag: String = "NyRouter"

    fun defaultTag(): String = tag

    override fun logDebug(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    override fun logError(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }
}

internal val defaultLogger = RouterLog()
