/*
 * Shares a URL emitted by an Rx stream. It builds share content from the params' title and the
 * URL, logs a select-content event, opens sharing from the fragment's activity and then hides the
 * progress bar.
 */
package app.cms

import android.view.View
import app.R
import app.share.builder.ShareContentBuilder
import app.share.params.ShareParams
import app.tracking.AnalyticsTracker
import com.torlanix.cms.CustomPageFragment
import io.reactivex.functions.Consumer

class ShareConsumer(private val fragment: CustomPageFragment, private val shareParams: ShareParams) :
        Consumer<Any> {

    override fun accept(url: Any) {
        url as String

        val shareContent = ShareContentBuilder().apply {
            title = shareParams.title
            this.url = url
        }.build()

        // The page hash code is passed twice and the shared URL last, alongside the share-button
        // and custom-page string resources.
        AnalyticsTracker.getInstance().logSelectContent(
                fragment.getString(R.string.fa_share_button),
                fragment.pageHashCode,
                fragment.title,
                fragment.getString(R.string.fa_custom_page),
                fragment.pageHashCode,
                url)
        shareContent.share(fragment.activity)
        // The progress bar is hidden only after sharing has been started.
        fragment.progressBar.visibility = View.GONE
    }

}
