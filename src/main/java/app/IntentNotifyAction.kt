/*
 * Treats an incoming Intent's data URI as a notification. If NyRouter.Lookup knows the route, the
 * route dispatches itself. Otherwise the URI's scheme decides how a NotifyMessage's TargetType and
 * CustomField1 are filled, and NotifyRouter dispatches that message.
 */
package app

import com.torlanix.TorlaNixApp
import android.content.Intent
import com.torlanix.data.model.NotifyMessage
import app.router.NyRouter
import app.base.ui.activity.getActivityComponent
import app.base.notify.NotifyTargetType

class IntentNotifyAction(
    private val router: NotifyRouter,
    private val intent: Intent?
) : () -> Boolean {

    override fun invoke(): Boolean {
        val data = intent?.data
        val scheme = data?.scheme
        val message = NotifyMessage()
        // The lookup takes the full URI text, and its result alone decides which dispatch path
        // runs at the end.
        val meta =  NyRouter.Lookup.findRoute(data?.toString() ?: "")

        if (data != null && scheme != null) {
            when {
                "http" == scheme || "https" == scheme -> {
                    // For web links, the third path segment is the target type and the fourth is
                    // the custom field. For example, /a/b/coupon/42 gives "coupon" and "42".
                    val segments = data.pathSegments
                    if (segments.size > 2) {
                        message.TargetType = segments[2]
                        if (segments.size > 3) {
                            message.CustomField1 = segments[3]
                        }
                    }
                }
                TorlaNixApp.getAppContext().getString(R.string.ref_scheme) == scheme -> {
                    // The list's toString gives "[x, y]", and stripping the brackets leaves the
                    // segments joined by ", ". For example, path /x/y becomes "x, y".
                    val segmentString = data.pathSegments.toString()
                    val joinedString = segmentString.replace("[", "").replace("]", "")
                    val args: ArrayList<String?> = arrayListOf(data.host, joinedString)
                    // args always holds two entries, the host and the joined path, so the host
                    // always becomes the target type.
                    if (args.size > 0) {
                        message.TargetType = args[0]
                        val type = NotifyTargetType.from(message.TargetType)
                        when (type) {
                            NotifyTargetType.ThirdPartyPayConfirm,
                            NotifyTargetType.ThirdPartyPayCancel,
                            NotifyTargetType.ICashPay,
                            NotifyTargetType.PayChannelReturn,
                            NotifyTargetType.PXPayCancel,
                            NotifyTargetType.PXPayConfirm,
                            NotifyTargetType.LinePayConfirm,
                            NotifyTargetType.LinePayCancel -> {
                                // Payment-return targets take their custom field from the url
                                // query parameter rather than from the path.
                                message.CustomField1 = data.getQueryParameter("url")
                            }
                            else -> {
                                if (args.size > 1) {
                                    message.CustomField1 = args[1]
                                }
                            }
                        }
                    }
                }
                // These schemes parse like the ref scheme, but without the payment-specific
                // handling of the url parameter.
                TorlaNixApp.getAppContext().getString(R.string.face_book_ref_scheme) == scheme || scheme.endsWith(
                    ".scheme.module") -> {
                    val segmentString = data.pathSegments.toString()
                    val joinedString = segmentString.replace("[", "").replace("]", "")
                    val args: ArrayList<String?> = arrayListOf(data.host, joinedString)
                    if (args.size > 0) {
                        message.TargetType = args[0]
                        if (args.size > 1) {
                            message.CustomField1 = args[1]
                        }
                    }
                }
            }
        }

        // An unknown route falls back to NotifyRouter with the parsed message. A known route
        // dispatches against the router's activity directly.
        if (meta.isUnknown()) {
            val classifier = router.activity.getActivityComponent()
            router.activity?.let {
                router.dispatch(classifier, message, it)
            }
        } else {
            meta.dispatch(router.activity, null)
        }
        return true
    }
}
