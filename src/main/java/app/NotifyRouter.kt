/*
 * Holds the activity that a notification opens into. It forwards notify messages to the
 * ActionRouter that an IntentTargetRegistry resolves for them.
 */
package app

import androidx.fragment.app.FragmentActivity
import com.torlanix.data.model.NotifyMessage
import app.coupon.model2.ECouponPreferences
import app.prompt.CoroutineUtils
import app.base.route.IntentTargetRegistry
import app.base.route.action.ActionRouter
import java.lang.ref.WeakReference

class NotifyRouter(
    weakActivity: WeakReference<FragmentActivity>
) {

    /**
     * The weak reference is read once at construction, and this field keeps that result from then
     * on.
     */
    val activity: FragmentActivity? = weakActivity.get()

    val lazyClassifier = CoroutineUtils.createLazy {
        activity?.let { ECouponPreferences(it) }
    }


    fun dispatch(classifier: IntentTargetRegistry?, message: NotifyMessage?, activity: FragmentActivity) {
        if (classifier == null) return
        // The activity's intent extras are attached to the message before resolution, so the
        // registry resolves a message that carries them.
        activity.intent?.extras?.let {
            message?.setBundle(it)
        }
        val actionRouter: ActionRouter? = classifier.resolveNotifyMessage(message)
        actionRouter?.let {
            if (it.requiresWindowFocus() && activity.hasWindowFocus()) {
                it.route(activity)
            } else {
                it.route(activity)
            }
        }
    }
}
