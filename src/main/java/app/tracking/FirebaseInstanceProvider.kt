/*
 * Fetches the app's FirebaseAnalytics instance and, when ErrorReporter reports a logged-in member,
 * sets the member code as its user id.
 */
package app.tracking

import app.AppContextHolder
import app.MemberPrefs
import app.util.common.report.ErrorReporter
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseInstanceProvider : () -> FirebaseAnalytics {

    override fun invoke(): FirebaseAnalytics {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.application)
        if (ErrorReporter.isLoggedIn()) {
            firebaseAnalytics.setUserId(MemberPrefs().memberCode)
        }

        return firebaseAnalytics
    }
}
