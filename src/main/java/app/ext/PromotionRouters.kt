/*
 * Builds a route that opens the invite code detail fragment for one promotion, passing the
 * promotion id through the launcher's extras.
 */
package app.ext

import android.os.Bundle
import app.launcher.ActivityLauncher
import app.route.ActionRouter
import com.torlanix.invitecode.detail.InviteCodeDetailFragment

/**
 * Opens the detail of the invite promotion with this promotion engine id.
 */
class PromotionRouter(promotionEngineId: Long) :
    ActivityLauncher(InviteCodeDetailFragment::class.java), ActionRouter<Long> {
    /**
     * ActivityLauncher merges extras into the fragment's arguments, so the fragment finds the id
     * under this key.
     */
    init {
        extras = Bundle().apply {
            putLong("com.torlanix.invitecode.detail.InviteCodeDetailFragment.PromotionEngineId", promotionEngineId)
        }
    }
}

fun Long.toPromotionRouter(): ActionRouter<Long> = PromotionRouter(this)
