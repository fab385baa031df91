/*
 * Routes a notification message stored in a Bundle through NotifyRouter. It returns true whether
 * or not the message key is present.
 */
package app

import android.os.Bundle
import com.torlanix.data.model.NotifyMessage
import app.base.ui.activity.getActivityComponent

class BundleNotifyAction(
    private val router: NotifyRouter,
    private val bundle: Bundle
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (bundle.containsKey("com.torlanix.gcm.notify.message")) {
            val msg = bundle.getParcelable<NotifyMessage?>("com.torlanix.gcm.notify.message")
            val classifier = router.activity.getActivityComponent()
            // Dispatch is skipped when the router holds no activity.
            router.activity?.let {
                router.dispatch(classifier, msg, it)
            }
        }
        return true
    }
}
