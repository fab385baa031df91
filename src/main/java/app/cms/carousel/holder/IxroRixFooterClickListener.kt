/*
 * Opens the list screen when the footer is tapped: it takes the list request from CoroutineUtils,
 * casts it to ActivityLauncher and launches it with the adapter context.
 */
package app.cms.carousel.holder

import android.view.View
import app.launcher.ActivityLauncher
import app.prompt.CoroutineUtils

class IxroRixFooterClickListener(private val holder: IxroRixFooterViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickListener.also {
            (CoroutineUtils.ixroRixListRequest() as ActivityLauncher).launch(
                it.cmsPageAdapter.context
            )
        }
    }
}
