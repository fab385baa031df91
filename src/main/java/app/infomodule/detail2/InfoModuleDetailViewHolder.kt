/*
 * Binds one detail item into a card: title and date text, an optional YouTube thumbnail that opens
 * the clip on click, and an HTML introduction shown in a WebView. The censor flag is read from
 * CensorHelper at each check; while it is set, the video and HTML parts are hidden. Link taps
 * inside the WebView go to InfoModuleWebViewClient, which passes them to the adapter listener. The
 * holder forwards pause and resume to the WebView.
 */
package app.infomodule.detail2

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.error.ErrorReporter
import app.error.ErrorReporter.configureWebView
import app.error.ErrorReporter.setOnClick
import app.infomodule.R
import app.infomodule.detail.DetailAdapter
import app.main.modules.infomodule.ui.detail.model.DetailItem
import app.infomodule.detail.DetailViewHolder
import app.infomodule.detail.InfoModuleDetailItem
import app.infomodule.detail.PauseResumeListener
import app.util.CensorHelper
import app.util.YoutubeUrl
import app.util2.ImageLoader
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView

/**
 * mListener must also implement WebViewUrlHandler, because InfoModuleWebViewClient casts it to
 * that type when a link is tapped.
 */
class InfoModuleDetailViewHolder(itemView: View, val mListener: DetailAdapter.ItemListener) :
    DetailViewHolder(itemView), PauseResumeListener {

    /**
     * Views are looked up once, when the holder is built, and the same instances are reused on
     * every call to bind.
     */
    val titleView: TextView = itemView.findViewById(R.id.infomodule_detail_title_txt)
    val postDateView: TextView = itemView.findViewById(R.id.infomodule_detail_post_date_txt)
    val contentWebView: WebView =
        itemView.findViewById(R.id.infomodule_detail_content_webview)

    // Youtube
    val youtubeThumbnailView: YoutubeThumbnailImageView =
        itemView.findViewById(R.id.infomodule_detail_youtube_thumbnail)
    val youtubeIconView: ImageView =
        itemView.findViewById(R.id.infomodule_detail_youtube_icon)
    val youtubeGroup: Group = itemView.findViewById(R.id.infomodule_detail_youtube_group)

    /**
     * The suppression covers the JavaScript switch on the content WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(item: DetailItem, position: Int) {
        // Throws ClassCastException for any other DetailItem type; after this line, item is
        // smart-cast to InfoModuleDetailItem.
        item as InfoModuleDetailItem
        this.titleView.text =
            ErrorReporter.orDefault(item.detail.title)
        this.postDateView.text =
            ErrorReporter.orDefault(item.detail.publishedDate)

        // Youtube thumbnail
        val youtubeUrl = YoutubeUrl(item.detail.clipLink.orEmpty())
        // When censored, the icon and thumbnail are hidden and the click cleared.
        if (CensorHelper.getInstance().isCensored()) {
            youtubeIconView.isVisible = false
            youtubeThumbnailView.isVisible = false
            youtubeGroup.setOnClick(null)
        } else {
            // The icon is shown first and hidden again below when the link gives no video id.
            youtubeIconView.isVisible = true
            val youtubeId = youtubeUrl.getVideoId()
            if (youtubeId != null) {
                youtubeThumbnailView.isVisible = true
                // Clicks anywhere in the group pass the extracted video id to
                // OpenUrlClickListener.
                youtubeGroup.setOnClick(OpenUrlClickListener(youtubeId, this))
            } else {
                youtubeIconView.isVisible = false
                youtubeThumbnailView.isVisible = false
            }
        }
        // Skipped while censored; a thumbnail can still load when there is no video id.
        youtubeUrl.getThumbnailUrl()?.takeIf { !CensorHelper.getInstance().isCensored() }?.let { url ->
            ImageLoader.with(itemView.context)
                .load(url, youtubeThumbnailView)
        }

        // content webview
        val introductionContent = item.detail.introduction
        // Only visibility changes in the censored case; the page and client stay as the last bind
        // left them.
        if (CensorHelper.getInstance().isCensored()) {
            contentWebView.isVisible = false
        } else {
            contentWebView.isVisible = true
            // Zoom is turned off, both the controls and the gesture support.
            contentWebView.settings.builtInZoomControls = false
            contentWebView.settings.setSupportZoom(false)
            contentWebView.settings.javaScriptEnabled = true
            // The introduction is loaded as UTF-8 HTML with no base URL and no history URL.
            contentWebView.loadDataWithBaseURL(
                null,
                introductionContent,
                "text/html",
                "UTF-8",
                null
            )
            // The client is set after the load call and keeps a reference to this holder for link
            // handling.
            contentWebView.webViewClient =
                InfoModuleWebViewClient(this, introductionContent)
            contentWebView.configureWebView()
        }
    }

    /**
     * Pausing here lets the WebView suspend its work together with its host.
     */
    override fun onPause() {
        contentWebView.onPause()
    }

    override fun onResume() {
        contentWebView.onResume()
    }
}
