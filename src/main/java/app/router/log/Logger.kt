/*
 * Logging contract: a default tag, plus debug and error calls that take an explicit tag.
 */
package app.router.log

interface Logger {
    val tag: String
    fun logDebug(tag: String, message: String?)
    fun logError(tag: String, message: String?)
}
