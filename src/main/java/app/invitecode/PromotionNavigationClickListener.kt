/*
 * On click, turns the promotion engine id into a router and launches it with the root view's
 * context. The cast requires that router to be an ActivityLauncher.
 */
package app.invitecode

import android.view.View
import app.ext.toPromotionRouter
import app.launcher.ActivityLauncher
import app.route.ActionRouter

class PromotionNavigationClickListener(
    private val observer: PromotionLinkObserver,
    private val promotion: InviteInfo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val router: ActionRouter<*> = promotion.promotionEngineId.toPromotionRouter()
        val context = observer.rootView.context
        (router as ActivityLauncher).launch(context)
    }
}
