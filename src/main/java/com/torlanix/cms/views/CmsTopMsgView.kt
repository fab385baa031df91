/*
 * Shows a one-line top message with a colored background and an optional link icon, and opens that
 * link when tapped. The layout is inflated in init, so the lazy child lookups resolve only after
 * construction. setup applies the text and colors from TopMessageData and installs a click
 * listener. That listener logs the selection and passes the link to openDeeplink, which tries the
 * host activity's DeepLinkRouter first, then in-app handling, then an external open.
 */
package com.torlanix.cms.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.data.model.cms.model.TopMessageData
import app.R
import app.ui.theme.getActivityComponent
import app.deeplink.DeepLinkRouter
import app.tracking.AnalyticsTracker
import app.prompt.CoroutineUtils

class CmsTopMsgView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val msgText: TextView by lazy {
        findViewById(
            R.id.cms_top_msg_text,
        )
    }
    private val linkIcon: IconTextView by lazy {
        findViewById(
            R.id.cms_top_msg_link_icon,
        )
    }

    init {
        inflate(context, R.layout.cms_top_message_view, this)
    }

    private fun String?.hasText(): Boolean {
        return !this.isNullOrBlank()
    }

    fun setup(data: TopMessageData) {
        // Null or blank text falls back to the default string, but the analytics call below still
        // logs the raw data.text.
        msgText.text = data.text.takeIf { it.hasText() } ?: context.getString(R.string.cms_top_message_default)
        msgText.setTextColor(Color.parseColor(data.color))
        setBackgroundColor(Color.parseColor(data.backgroundColor))
        val urlType = data.urlType
        val linkUrl = data.linkUrl
        // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not a link
        // exists.
        if (linkUrl.hasText()) {
            linkIcon.visibility = VISIBLE
            linkIcon.setTextColor(Color.parseColor(data.color))
        } else {
            linkIcon.visibility = INVISIBLE
        }
        setOnClickListener {
            // Taps without a link do nothing, even though the listener is always installed.
            if (linkUrl.hasText()) {
                val tracking = AnalyticsTracker.getInstance()
                tracking.logSelectContent(
                    context.getString(R.string.fa_ribbon_bar),
                    null,
                    data.text,
                    context.getString(R.string.fa_home),
                    null,
                    linkUrl,
                )
                openDeeplink(linkUrl)
            }
        }
    }

    private fun openDeeplink(url: String?) {
        if (url.isNullOrEmpty()) return
        // The context must be an Activity; a null component ends here without navigating.
        val hostNaviClass = getActivityComponent<Any?>(context as Activity) ?: return
        val targetIntentWrapper = (hostNaviClass as DeepLinkRouter).resolveUrl(url)
        // A resolved route wins. Otherwise the URL is checked for in-app handling, and any other
        // URL is opened through openUrl.
        if (targetIntentWrapper != null) {
            targetIntentWrapper.navigate(context)
        } else if (CoroutineUtils.isInAppUrl(url, false)) {
            CoroutineUtils.openInAppUrl(context as FragmentActivity, url)
        } else {
            CoroutineUtils.openUrl(context, url, false)
        }
    }
}
