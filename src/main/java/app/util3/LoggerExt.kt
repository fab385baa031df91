/*
 * A shorthand that spares callers from passing the logger's tag themselves.
 */
package app.util3

import app.router.log.Logger

/**
 * Logs message at debug level under the logger's own tag.
 */
fun Logger.logMessage(message: String?) {
    logDebug(tag, message)
}
