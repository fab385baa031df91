/*
 * Starts the route's target activity with the route arguments as extras, applying flags, an
 * optional result request code and optional animations, then reports the route to the callback.
 */
package app.router.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.router.defaultLogger
import com.torlanix.nineyirouter.RouteMeta

class ActivityNavigator: Navigator {
    var defaultFlags: Int? = null
    var enterAnim = -1
    var exitAnim = -1

    override fun navigate(route: RouteMeta, context: Context,
        callback: (RouteMeta) -> Unit) {
        val intent = Intent(context, route.targetClass)
        intent.putExtras(route.args)
        // Flags set through setFlags win over the route's own flags; when neither exists, or the
        // result is 0, the intent keeps no preset flags.
        val flags = defaultFlags ?: route.flags ?: 0
        if (0 != flags) {
            intent.setFlags(flags)
        }

        val contextIsActivity = context is Activity

        // A context that is not an Activity has no task to join, so the activity is launched in a
        // new one.
        if (!contextIsActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val requestCode = route.builder.requestCode
        // A request code of 0 or more asks for a result, which only works from an Activity;
        // otherwise an error is logged and nothing is started.
        if (requestCode >= 0) {
            if (contextIsActivity) {
                ActivityCompat.startActivityForResult(context as Activity, intent, requestCode, route.args)
            } else {
                defaultLogger.logError(defaultLogger.defaultTag(), "Must use [navigation(activity, ...)] to support [startActivityForResult]")
            }
        } else {
            ContextCompat.startActivity(context, intent, route.args)
        }

        // -1 marks an unset animation, so both must be set.
        if (-1 != enterAnim && -1 != exitAnim && contextIsActivity) {
            (context as Activity).overridePendingTransition(enterAnim, exitAnim)
        }

        callback.invoke(route)
    }

    fun setFlags(flags: Int) {
        defaultFlags = flags
    }
}
