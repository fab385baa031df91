/*
 * Extension helpers that decide whether an address belongs in the app's web screen, then open it
 * there or in the device's browser.
 */
package app.main.navigator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.firebase.isMySchema
import app.firebase.launchInAppBrowser

/**
 * True for addresses the app's own web screen shows: the app's scheme and, unless strict, the
 * shop's own web pages.
 */
fun String.isAppWebViewUrl(strict: Boolean): Boolean = isMySchema(strict)

/** Opens the address in the app's own web screen, in this task. */
fun Activity.launchInAppBrowserActivity(url: String) {
    launchInAppBrowser(url, true)
}

/**
 * Opens the address in the device's browser; with newTask it opens in a task of its own. Nothing
 * happens when no app can open it.
 */
fun Activity.launchExternalBrowserActivity(url: String, newTask: Boolean) {
    // ACTION_VIEW with the parsed address lets the system pick an app that can view it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // startActivity throws ActivityNotFoundException when no app matches the intent.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No browser on the device: the tap does nothing.
    }
}
