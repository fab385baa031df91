/*
 * Single shared wrapper over FirebaseCrashlytics for setting the user id on crash reports.
 */
package app.core.base.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Gives crash reports the member's id and the server settings as custom keys.
 */
class CrashlyticsHelper private constructor() {

    /** Whether crash reports are collected, so that the keys are worth setting. */
    val enabled: Boolean = true

    /**
     * Fetched on every call rather than held in a field.
     */
    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun setUserId(userId: String) {
        // Every later crash report carries this id.
        getCrashlytics().setUserId(userId)
    }

    companion object {
        private val instance = CrashlyticsHelper()

        @JvmStatic
        fun getInstance(): CrashlyticsHelper = instance
    }
}
