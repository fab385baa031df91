/*
 * On click, builds share content from the promotion's description and URL, then starts sharing
 * with the observer's root view context.
 */
package app.invitecode

import android.view.View
import app.share.ShareContent

class ShareClickListener(
    private val observer: ShareClickObserver,
    private val promotion: InviteInfo
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ShareContent.ShareContentBuilder().apply {
            description = promotion.shareDescription
            url = promotion.shareUrl
        }.build().share(observer.rootView.context)
    }
}
