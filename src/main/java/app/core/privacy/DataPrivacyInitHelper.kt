/*
 * Holds the application for the privacy settings; it is null until init runs, and a later init
 * replaces it.
 */
package app.core.privacy

import android.app.Application

/**
 * Sets up the data privacy settings with the application at start.
 */
object DataPrivacyInitHelper {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
