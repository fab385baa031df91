/*
 * Builds a share link for the view model's currently selected sub-category and publishes the
 * resolved dynamic link through the view model's shareLink event. start launches a single
 * coroutine in the caller's scope. Any failure is reported only when notifyError is true and is
 * otherwise dropped.
 */
package app.telremex

import app.dynamiclink.DynamicLinkParameters
import app.error.ErrorReporter.report
import app.share.link.ShareableLink
import app.util4.awaitDynamicLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FetchShareLinkCoroutine(
    private val notifyError: Boolean,
    private val viewModel: PxTelreMexMainViewModel
) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            try {
                val name = viewModel.getSelectedCategoryName()
                // When nothing is selected, the id is 0 and the null name becomes an empty title,
                // so a link is still built.
                val categoryId = viewModel.getSelectedCategoryId()
                val shareable = ShareableLink(
                        title = name.orEmpty(),
                        categoryId = categoryId
                )
                val link = shareable.createLink()
                val parameters = DynamicLinkParameters(targetUrl = link)
                val shareUrl = awaitDynamicLink(parameters)

                viewModel.shareLink.postValue(shareUrl)
            } catch (e: Throwable) {
                if (notifyError) {
                    report(e)
                }
            }
        }
    }

}
