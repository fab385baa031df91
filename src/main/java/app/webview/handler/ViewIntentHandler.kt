/*
 * Hands the URL to whatever app handles ACTION_VIEW for it, in a new task, and then closes the
 * current activity.
 */
package app.webview.handler

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prompt.CoroutineUtils
import app.web.bridge.UrlHandler

/**
 * Handle WebView ACTION_VIEW by mobile app.
 */
class ViewIntentHandler : UrlHandler {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity?.let {
            // This runs before the new activity starts; a null activity skips everything.
            CoroutineUtils.onLeaveActivity(activity)
            val uri = Uri.parse(url)
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            )
            // Finishing after the start removes this activity from the back stack.
            activity.finish()
        }
    }
}
