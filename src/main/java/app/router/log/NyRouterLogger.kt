/*
 * Logger tagged NyRouter whose debug and error calls discard every message.
 */
package app.router.log

class NyRouterLogger : Logger {
  override val tag = "NyRouter"

  override fun logDebug(tag: String, message: String?) = Unit

  override fun logError(tag: String, message: String?) = Unit
}
