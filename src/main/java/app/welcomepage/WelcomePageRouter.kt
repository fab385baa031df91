/*
 * Decides where the app goes after the welcome screen, logs analytics, then launches the next
 * screens and finishes the host. route picks one WelcomeType in priority order, runs campaign and
 * notification tracking for it, logs a first or repeat app open, and then builds the target. The
 * MainActivity intent from WelcomeIntentCreator is always first in the launched stack. Each type
 * either adds extras or data to that intent, or returns a second intent that opens on top of it.
 * openUrl only tracks a campaign and does no navigation itself.
 */
package app.welcomepage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.torlanix.TorlaNixApp
import app.R
import app.base.helper.RefereeBinder
import app.base.route.util.hasKnownQueryKey
import app.base.route.util.putArgument
import tracking.utm.UtmParameter
import app.tracking.AnalyticsTracker
import app.util.isFirstOpenApp
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import lib.util.ErrorReporter
import java.lang.ref.WeakReference

class WelcomePageRouter(
        private val host: FragmentActivity,
        private val dynamicLinkUrl: String?,
        private val facebookAppLinkUrl: String?) {
    enum class WelcomeType {
        ShouldLogin, Redirect, DynamicLink, FacebookAppLink, Other
    }

    fun route() {
        // Order matters: a required login wins over everything, and a redirect extra wins over
        // links, so a redirect that arrives with a dynamic link is still handled as Redirect.
        val type = when {
            ErrorReporter.shouldLogin() -> {
                WelcomeType.ShouldLogin
            }
            host.intent?.extras?.containsKey("com.torlanix.redirect.activity") ?: false -> {
                WelcomeType.Redirect
            }
            dynamicLinkUrl != null -> {
                WelcomeType.DynamicLink
            }
            facebookAppLinkUrl != null -> {
                WelcomeType.FacebookAppLink
            }
            else -> {
                WelcomeType.Other
            }
        }

        when (type) {
            WelcomeType.ShouldLogin -> {
                /* DO NOTHING */
            }
            WelcomeType.DynamicLink -> {
                dynamicLinkUrl?.let { openUrl(it) }
            }
            WelcomeType.FacebookAppLink -> {
                facebookAppLinkUrl?.let { openUrl(it) }
            }
            WelcomeType.Redirect -> {
                host.intent?.extras?.let {
                    // Tracking runs only when the extras hold a push notification message; its Cbd
                    // map supplies the UTM values.
                    val message = it.getParcelable<NotifyMessage>("com.torlanix.gcm.notify.message")
                    if (message != null) {
                        val tracker = AnalyticsTracker.getInstance()
                        // Collect the UTM values of the push payload into one query string
                        val uriBuilder = Uri.Builder()
                        message.Cbd?.let { cbd ->
                            for ((key, value) in cbd) {
                                // Only the five listed keys with non-null values are kept, so a
                                // payload that holds only other keys yields no query.
                                if ((key == UtmParameter.UTM_CAMPAIGN.key
                                                || key == UtmParameter.UTM_SOURCE.key
                                                || key == UtmParameter.UTM_MEDIUM.key
                                                || key == UtmParameter.UTM_CONTENT.key
                                                || key == UtmParameter.TRIP_ID.key)
                                        && value != null) {
                                    uriBuilder.appendQueryParameter(key, Uri.encode(value))
                                }
                            }
                        }
                        val query = uriBuilder.build().query
                        // A null or empty query means no UTM key was found, so no campaign is
                        // tracked.
                        if (!query.isNullOrEmpty()) {
                            tracker.trackCampaign(uriBuilder.build())
                        }
                        AnalyticsTracker.getInstance().logNotificationOpened(
                                message.Title,
                                message.Content,
                                "push",
                                message.TargetTypeCode,
                                message.Cbd
                        )
                    }
                }
                // A dynamic link that arrived along with the redirect is still tracked as a
                // campaign.
                dynamicLinkUrl?.let { openUrl(it) }
            }
            WelcomeType.Other -> {
                // Here the URL extra is only checked for campaign keys; below it becomes the data
                // of the MainActivity intent.
                host.intent.extras?.getString("com.torlanix.welcomepageactivity.url")?.let { openUrl(it) }
            }
        }

        // The event name separates a first launch from later ones, and both events record whether
        // notifications are enabled.
        if (host.isFirstOpenApp()) {
            AnalyticsTracker.getInstance()
                    .logAppOpen(
                            host.getString(R.string.fa_first_open),
                            NotificationManagerCompat.from(host).areNotificationsEnabled())
        } else {
            AnalyticsTracker.getInstance()
                    .logAppOpen(
                            host.getString(R.string.fa_app_open),
                            NotificationManagerCompat.from(host).areNotificationsEnabled())
        }

        val intentCreator = WelcomeIntentCreator(WeakReference(host))
        // Marks the MainActivity intent as coming from the welcome page; every later branch keeps
        // this extra.
        intentCreator.intent?.putExtra("com.torlanix.welcomepageactivity.from.welcomepage", true)

        val intent = when (type) {
            WelcomeType.ShouldLogin -> {
                val loginPage =
                        TorlaNixApp.getIApplication().loginApplication!!.loginManager.loginMainClass
                Intent(host, loginPage).apply {
                    // Referral data is bound before the login screen opens; RefereeBinder chooses
                    // from the login state whether to send it or store it.
                    dynamicLinkUrl?.let { RefereeBinder(host).bindReferrer(it) }
                    // Every argument except redirectUrl is explicitly null; redirectUrl carries
                    // the dynamic link, which may itself be null.
                    val bundle = Bundle()
                    putArgument(RouteMeta::class.java, bundle, null, "afterfDestination")
                    putArgument(String::class.java, bundle, null, "realFragmentName")
                    putArgument(String::class.java, bundle, null, "realScheme")
                    putArgument(Bundle::class.java, bundle, null, "realArguments")
                    putArgument(String::class.java, bundle, null, "authToken")
                    putArgument(String::class.java, bundle, dynamicLinkUrl, "redirectUrl")
                    putExtras(bundle)
                }
            }
            WelcomeType.DynamicLink -> {
                Bundle().let { bundle ->
                    bundle.putBoolean("com.torlanix.welcomepageactivity.from.fdl", true)
                    intentCreator.withExtras(bundle)
                }
                intentCreator.withData(Uri.parse(dynamicLinkUrl))
                // Assigning flags replaces the NEW_TASK-only flags set in WelcomeIntentCreator
                // with NEW_TASK plus CLEAR_TOP.
                intentCreator.intent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                null
            }
            WelcomeType.FacebookAppLink -> {
                intentCreator.withData(Uri.parse(facebookAppLinkUrl))
                null
            }
            WelcomeType.Redirect -> {
                // With hasparent, the activity class from the redirect extra is launched above
                // MainActivity with all the original extras; without it, those extras go onto
                // MainActivity itself.
                if (host.intent?.extras?.containsKey("com.torlanix.redirect.hasparent") == true) {
                    // The redirect extra must hold a Class, or this cast throws.
                    val activity = host.intent.extras!!["com.torlanix.redirect.activity"] as Class<*>
                    Intent(host, activity).apply {
                        putExtras(host.intent)
                    }
                } else {
                    intentCreator.withExtras(host.intent.extras)
                    null
                }
            }
            else -> { // Other WelcomeType
                intentCreator.withExtras(host.intent.extras)
                host.intent?.extras?.getString("com.torlanix.welcomepageactivity.url")
                        ?.let { intentCreator.withData(Uri.parse(it)) }
                null
            }
        }

        // intent is null in every branch except ShouldLogin and Redirect with hasparent, so
        // usually only MainActivity starts.
        val intents = arrayOf(intent)
        intentCreator.activity?.apply {
            // The MainActivity intent goes first, the target intent on top of it
            startActivities(arrayOf(intentCreator.intent, *intents).filterNotNull().toTypedArray())
        }
        // The welcome activity finishes once the launch has been requested.
        host.finish()
    }

    /**
     * Tracks the URL as a campaign only when hasKnownQueryKey recognises a key in its query.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        if (uri.hasKnownQueryKey()) {
            AnalyticsTracker.getInstance().trackCampaign(uri)
        }
    }
}
