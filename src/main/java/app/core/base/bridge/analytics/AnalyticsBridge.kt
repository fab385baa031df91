/*
 * An eagerly made singleton slot; delegate is publicly writable and stays null until the
 * application installs one.
 */
package app.core.base.bridge.analytics

import app.core.analytics.AnalyticsDelegate

/**
 * Holds the analytics delegate that the application installs at start.
 */
class AnalyticsBridge private constructor() {
    var delegate: AnalyticsDelegate? = null

    companion object {
        private val instance = AnalyticsBridge()

        @JvmStatic
        fun getInstance(): AnalyticsBridge = instance
    }
}
