/*
 * Handles a tap on a promotion page. It reads the adapter's listener and dataHolder at click time,
 * logs a select-content analytics event, then opens the promotion screen.
 */
package app.cms.carousel.adapter

import android.view.View
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.tracking.AnalyticsTracker
import app.navigation.route.NavigationRoutes

class PromotionItemClickListener(
    private val adapter: CmsPromotionPagerAdapter,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val clickListener = adapter.clickListener
        val dataHolder = adapter.dataHolder
        // The adapter's listener must also be a CmsPageAdapter.CmsPromotionClickHost, because its
        // pageAdapter supplies the context and the screen name.
        val cmsPromotionClickHost = clickListener as CmsPageAdapter.CmsPromotionClickHost
        val cmsPromotion = dataHolder!!.activity.cmsPromotionList[position]
        AnalyticsTracker.getInstance().logSelectContent(
            cmsPromotionClickHost.pageAdapter.context.getString(R.string.fa_cms_activity002),
            cmsPromotion.id.toString(),
            cmsPromotion.name,
            cmsPromotionClickHost.pageAdapter.gaScreenName,
            null,
            null
        )
        // Promotion-engine items open through openNewPromotion and all others through
        // openPromotion, both with the same id and false.
        if (cmsPromotion.isPromotionEngine) {
            NavigationRoutes.openNewPromotion(cmsPromotionClickHost.pageAdapter.context, cmsPromotion.id, false)
        } else {
            NavigationRoutes.openPromotion(cmsPromotionClickHost.pageAdapter.context, cmsPromotion.id, false)
        }
    }
}
