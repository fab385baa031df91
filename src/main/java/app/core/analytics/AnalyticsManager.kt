/*
 * A single, eagerly made instance holds the application; it stays null until init runs, and a
 * later init call replaces it.
 */
package app.core.analytics

import android.app.Application

/**
 * Holds the application for the analytics trackers once init has run at start.
 */
class AnalyticsManager private constructor() {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }

    companion object {
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance
    }
}
