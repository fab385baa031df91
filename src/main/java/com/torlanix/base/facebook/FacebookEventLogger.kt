/*
 * One eagerly created instance forwards events to AnalyticsLogger, and does nothing when the
 * context or the AnalyticsLogger instance is null.
 */
package com.torlanix.base.facebook

import android.content.Context
import android.os.Bundle
import app.core.base.analytics.AnalyticsLogger

/**
 * Logs the shopping cart's Facebook app events through the app's Facebook event logger.
 */
class FacebookEventLogger private constructor() {
    fun logEvent(context: Context?, eventName: String, params: Bundle?) {
        context ?: return
        AnalyticsLogger.getInstance()?.logEvent(context, eventName, params)
    }

    companion object {
        private val instance = FacebookEventLogger()

        @JvmStatic
        fun getInstance(): FacebookEventLogger = instance
    }
}
