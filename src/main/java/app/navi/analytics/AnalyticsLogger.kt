/*
 * Each call forwards to the core logger's own getInstance; JvmStatic lets Java call it as a static
 * method.
 */
package app.navi.analytics

/**
 * The app's Facebook event logger (app.core.base.analytics.AnalyticsLogger) for this package's
 * callers.
 */
object AnalyticsLogger {
    @JvmStatic
    fun getInstance(): app.core.base.analytics.AnalyticsLogger = app.core.base.analytics.AnalyticsLogger.getInstance()
}
