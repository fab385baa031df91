/*
 * Logs a screen_view analytics event with the name as its screen_name parameter; one shared
 * tracker holds the sender, which fetches the analytics instance from the app context on each
 * send.
 */
package app.shop.base.tracking.screen

import android.os.Bundle
import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports the screens the user opens to analytics. */
class ScreenTracker private constructor() {

    class ScreenAnalytics {
        fun sendScreenView(screenName: String?) {
            val params = Bundle().apply { putString("screen_name", screenName) }
            FirebaseAnalytics.getInstance(AppContextHolder.appContext).logEvent("screen_view", params)
        }
    }

    @JvmField
    val analytics = ScreenAnalytics()

    companion object {
        private val tracker = ScreenTracker()

        @JvmStatic
        fun getInstance(): ScreenTracker = tracker
    }
}
