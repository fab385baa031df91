/*
 * Binds the target as referrer, then routes to it. An ActionRouter resolved by the registry is
 * preferred; otherwise the target is opened as a URL. It always returns true.
 */
package app

import com.torlanix.TorlaNixApp
import app.base.ui.activity.getActivityComponent
import app.prompt.CoroutineUtils
import app.base.helper.RefereeBinder
import app.base.route.IntentTargetRegistry
import app.base.route.action.ActionRouter

class StoreAndRouteAction(
    private val router: NotifyRouter,
    private val targetType: String
) : () -> Boolean {

    override fun invoke(): Boolean {
        val context = TorlaNixApp.getAppContext()
        val binder = RefereeBinder(context)
        // The referrer is bound before routing, whether or not a route is found.
        binder.bindReferrer(targetType)
        val r: IntentTargetRegistry? = router.activity.getActivityComponent()
        val actionRouter: ActionRouter? = r?.resolveUrl(targetType)
        if (actionRouter != null) {
            actionRouter.route(router.activity)
        } else {
            router.activity.let {
                CoroutineUtils.openUrl(it, targetType, false)
            }
        }
        return true
    }
}
