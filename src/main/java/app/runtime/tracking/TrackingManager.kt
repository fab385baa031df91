/*
 * A single lazily created instance gives views a ViewTracker, which turns two string resource ids
 * into an analytics event.
 */
package app.runtime.tracking

import android.view.View
import app.tracking.AnalyticsTracker

/**
 * Sends the analytics events of views through the app's analytics tracker.
 */
class TrackingManager private constructor() {

    val tracker = ViewTracker()

    class ViewTracker {
        /** A "view" event with the category and label of the given string resources. */
        fun trackView(view: View, eventCategory: Int, eventLabel: Int) {
            val context = view.context
            // Both resources are resolved with the view's context and sent as the category, the
            // fixed action "view", and the label.
            AnalyticsTracker.instance.sendEventParts(
                context.getString(eventCategory), "view", context.getString(eventLabel)
            )
        }
    }

    companion object {
        private val shared by lazy { TrackingManager() }

        @JvmStatic
        fun getInstance(): TrackingManager = shared
    }
}
