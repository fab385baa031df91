/*
 * Extension helpers that classify links and open them: links in the app's own scheme go to the
 * deep link activity, and web addresses go to the in-app web screen.
 */
package app.firebase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.R
import app.web.bridge.UrlUtils
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment

/**
 * True for links in the app's own scheme; unless strict, links to the shop's own web pages count
 * too.
 */
fun String.isMySchema(strict: Boolean): Boolean {
    // A string without a scheme, such as a bare path, gives null here and is never treated as the
    // app's link.
    val scheme = Uri.parse(this).scheme ?: return false
    val appScheme = app.AppContextHolder.appContext.getString(R.string.ref_scheme)
    if (scheme.equals(appScheme, ignoreCase = true)) return true
    // Only lower-case http and https count here; with strict false, a web link also needs the shop
    // domain, so a web link to another site gives false.
    return !strict && (scheme == "http" || scheme == "https") && UrlUtils.containsShopDomain(this)
}

/**
 * Opens a link of the app's own scheme through the deep link entry, as a tapped link would.
 */
fun Activity.launchDeepLink(url: String) {
    // The class name is set with this activity's package, so the intent goes straight to that
    // activity instead of being resolved among other apps.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(this, "com.torlanix.DeepLinkActivity"))
}

/**
 * Opens a web address in the app's own web screen; without keepInProcess it opens in a task of
 * its own.
 */
fun Activity.launchInAppBrowser(url: String, keepInProcess: Boolean) {
    // These extra keys are the same ones ActivityLauncher uses for a fragment's class name and
    // arguments.
    val arguments = Bundle().apply { putString("com.torlanix.extra.url", url) }
    val intent = Intent(this, WebViewContentActivity::class.java)
        .putExtra("targetName", WebViewWithControlsFragment::class.java.name)
        .putExtra("targetArguments", arguments)
    if (!keepInProcess) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
