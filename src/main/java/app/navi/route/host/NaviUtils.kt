/*
 * The activity is only checked for null; the registry comes from ApiClientManager's instance and
 * does not depend on which activity is given.
 */
package app.navi.route.host

import android.app.Activity
import app.ApiClientManager
import app.core.base.host.IntentTargetRegistry

/**
 * The app's link resolver for an activity's web pages; null without an activity.
 */
object NaviUtils {
    @JvmStatic
    fun getActivityComponent(activity: Activity?): IntentTargetRegistry? =
        activity?.let { ApiClientManager.instance.getIntentTargetRegistry() }
}
