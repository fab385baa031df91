/*
 * Resolves a Firebase dynamic link and routes its target inside the app. handleLink asks
 * FirebaseDynamicLinks to resolve the stored URL. On success it hands the resolved link to the
 * activity component, used as a DeepLinkRouter. When that gives no handler, own-schema URLs launch
 * as deep links and all others open in an in-app browser. Failures are ignored.
 */
package app.firebase

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.deeplink.DeepLinkRouter
import app.navi.intent.action.ActionRouter
import app.ui.theme.getActivityComponent
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class DynamicLinkHandler(private val dynamiclinkUrl: String) : ActionRouter {
    override val isSkippable: Boolean
        get() = false
    override fun handleLink(context: Context) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(dynamiclinkUrl))
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                if (pendingDynamicLinkData != null) {
                    // A resolved result with no link ends the callback silently.
                    val url = pendingDynamicLinkData.link?.toString() ?: return@addOnSuccessListener
                    // Navigation needs an Activity, so any other Context type ends the callback
                    // with no action.
                    val activity = context as? Activity ?: return@addOnSuccessListener
                    getActivityComponent<Any?>(activity)?.let { classifier ->
                        // The host classifier is expected to resolve deep links
                        val deepLinkRouter = classifier as DeepLinkRouter
                        val actionHandler = deepLinkRouter.resolveUrl(url)
                        // The fallback runs whenever the left side is null, which includes
                        // resolveUrl returning null for this URL.
                        actionHandler?.navigate(activity) ?: if (url.isMySchema(false)) {
                            activity.launchDeepLink(url)
                        } else {
                            val isKeepInProcess = false
                            activity.launchInAppBrowser(url, isKeepInProcess)
                        }
                    }
                }
            }.addOnFailureListener(IgnoreFailureListener)
    }
    /**
     * Drops the error, so a failed resolution ends with no navigation and no report.
     */
    object IgnoreFailureListener: OnFailureListener {
        override fun onFailure(error: Exception) { }
    }
}
