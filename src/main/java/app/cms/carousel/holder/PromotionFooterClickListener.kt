/*
 * Logs a select-content event for the promotion footer, then navigates to the promotion list route
 * using the adapter context.
 */
package app.cms.carousel.holder

import android.view.View
import app.R
import app.cms.item.ActivityBItem
import app.navigation.route.NavigationRoutes
import app.tracking.AnalyticsTracker
import java.util.Objects

class PromotionFooterClickListener(private val holder: PromotionViewHolder, private val promotionData: ActivityBItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickListener.also {
            // Objects.toString turns a null title into an empty string, so the label is never
            // null; no content id is sent.
            AnalyticsTracker.getInstance().logSelectContent(
                it.cmsPageAdapter.context.getString(R.string.fa_cms_activity002),
                null,
                Objects.toString(promotionData.title.title, ""),
                it.cmsPageAdapter.gaScreenName,
                null,
                null
            )
        }.run {
            NavigationRoutes.promotionListRoute().navigate(this.cmsPageAdapter.context)
        }
    }
}
