/*
 * Starts a view intent so another app on the device handles the link, first turning a bare value
 * into a YouTube watch address.
 */
package app.main.route

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens links of the product page outside the app.
 */
object Utils {
    /**
     * Opens the address in the app that handles it; a bare YouTube video id opens that video.
     */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // Anything without "://" counts as a video id. "abc123" becomes the watch address with
        // v=abc123, while a full https link is used as it is.
        val target = if (url.contains("://")) url else "https://www.youtube.com/watch?v=$url"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the link; the tap does nothing.
        }
    }
}
