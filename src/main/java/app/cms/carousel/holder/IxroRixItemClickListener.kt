/*
 * Handles a tap on a board item: it logs a select-content event with the item's workId, then
 * launches the detail screen for workId and primaryId.
 */
package app.cms.carousel.holder

import android.view.View
import app.R
import app.launcher.ActivityLauncher
import app.prompt.CoroutineUtils
import app.tracking.AnalyticsTracker
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

class IxroRixItemClickListener(private val item: CmsIxroRixItem, private val holder: IxroRixViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // also returns the listener itself, so run gets that same listener as its receiver, and
        // logging always happens before the launch.
        holder.listener.also {
            // The third argument joins the list title string and workId with an underscore; for
            // example, title "List" and workId 42 give "List_42".
            AnalyticsTracker.getInstance().logSelectContent(
                it.cmsPageAdapter.context.getString(
                    R.string.fa_cms_board_a
                ),
                item.workId,
                it.cmsPageAdapter.context.getString(R.string.staff_board_list_title) + "_"
                        + item.workId,
                it.cmsPageAdapter.gaScreenName,
                null,
                null
            )
        }.run {
            (CoroutineUtils.ixroRixDetailRequest(
                item.workId,
                item.primaryId
            ) as ActivityLauncher).launch(
                this.cmsPageAdapter.context
            )
        }
    }
}
