/*
 * Resolves a URL through the activity's deep-link router and, for intent routes, starts either a
 * login screen or the main screen, both loaded by class name, falling back to the router's home
 * intent when that class is absent.
 */
package app.webview.handler

import android.content.Intent
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import app.deeplink.DeepLinkRouter
import app.dialog.R
import app.navi.route.host.NaviUtils
import app.navigation.route.IntentRouter
import app.web.bridge.UrlHandler
import common.app.state.ErrorReporter

class NaviHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // With no component for this activity, the URL is dropped before navigation start is
        // signalled.
        val registry = NaviUtils.getActivityComponent(activity) ?: return
        AppContextHolder.getAppHost().getNaviModule()?.getNaviController()?.onNaviStart()
        // The component must be a DeepLinkRouter or the cast throws; routes of any other kind are
        // ignored.
        val router = (registry as DeepLinkRouter).resolveUrl(url)
        if (router is IntentRouter) {
            // Both branches have the same shape and differ only in the target class and flags.
            if (ErrorReporter.shouldShowLogin()) {
                router.apply {
                    // A low-memory restart starts the home intent and shows a toast, then
                    // execution goes on to the second start below as well.
                    if (ErrorReporter.isLowMemoryRestart()) {
                        val intent = router.buildHomeIntent(activity!!)
                        Toast.makeText(activity, activity.getString(R.string.low_memory), Toast.LENGTH_SHORT).show()
                        activity.startActivity(intent)
                    }
                    try {
                        val cls = Class.forName("com.torlanix.module.login.LoginMainActivity")
                        // This is the router's own intent, retargeted; NEW_TASK plus CLEAR_TASK
                        // makes login the only activity in its new task.
                        intent.setClass(activity!!, cls)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        intent = router.buildHomeIntent(activity!!)
                    }
                    activity!!.startActivity(intent)
                }
            } else {
                router.apply {
                    if (ErrorReporter.isLowMemoryRestart()) {
                        val intent = router.buildHomeIntent(activity!!)
                        Toast.makeText(activity, activity.getString(R.string.low_memory), Toast.LENGTH_SHORT).show()
                        activity.startActivity(intent)
                    }
                    try {
                        val cls = Class.forName("com.torlanix.MainActivity")
                        intent.setClass(activity!!, cls)
                        // Assigning replaces the flags the router set; CLEAR_TOP clears any
                        // activities above an existing main-screen instance.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        intent = router.buildHomeIntent(activity!!)
                    }
                    activity!!.startActivity(intent)
                }
            }
        }
    }
}
