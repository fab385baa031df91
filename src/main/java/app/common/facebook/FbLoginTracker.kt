/*
 * A new tracker starts in the tracking state.
 */
package app.common.facebook

/**
 * Follows one Facebook login attempt until it is stopped; a stopped tracker is dropped from its
 * helper.
 */
class FbLoginTracker(private val helper: FbLoginHelper) {
    var isTracking: Boolean = true
        private set

    fun stopTracking() {
        isTracking = false
        // The identity check means stopping an older tracker leaves a newer one in place.
        if (helper.fbLoginTracker === this) {
            helper.fbLoginTracker = null
        }
    }
}
