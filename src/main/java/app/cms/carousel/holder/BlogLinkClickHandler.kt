/*
 * Handles a tapped link inside a CMS blog text module. It decodes the URL through the page adapter
 * and logs a select-content analytics event with the blog title, except for phone links. It then
 * always passes the URL to the adapter's openNaviUrl.
 */
package app.cms.carousel.holder

import com.torlanix.base.utils.NyLinkMovementMethod
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.cms.item.BlogBItem
import app.tracking.AnalyticsTracker
import java.util.Objects

class BlogLinkClickHandler internal constructor(
    private val parentTextHolder: CmsTextModuleViewHolder,
    private val blogData: BlogBItem
) :
    NyLinkMovementMethod.OnLinkClickListener {
    override fun onLinkClick(url: String?): Boolean {
        // The holder's linkClickListener must be a CmsPageAdapter.BlogTextHandler; any other type
        // makes this cast throw ClassCastException.
        val adapter = (parentTextHolder.linkClickListener as CmsPageAdapter.BlogTextHandler).adapter
        val decodedUrl = adapter.decodeUrl(url)
        when {
            adapter.isPhoneLink(decodedUrl) -> {
                // phone links are not tracked
            }

            else -> {
                AnalyticsTracker.getInstance().logSelectContent(
                    adapter.context.getString(R.string.fa_cms_blog002),
                    null,
                    Objects.toString(blogData.title.title, ""),
                    adapter.gaScreenName,
                    null,
                    decodedUrl
                )
            }
        }
        adapter.openNaviUrl(decodedUrl)
        // Returning true reports the click as handled by this listener.
        return true
    }
}
