/*
 * resolve maps a URL to a handler by testing rules in a fixed order and returning the first that
 * fits. The fields, which the owning screen sets beforehand, switch the LINE share, LINE channel
 * and password-reset rules on or off. Nothing is loaded here: the returned handler does the work,
 * and null means the WebView proceeds by itself.
 */
package app.web.handler

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.bridge.UrlHandler
import app.web.bridge.UrlUtils
import app.webview.handler.BlankUrlHandler
import app.webview.handler.IntentUrlHandler
import app.webview.handler.NativeControlHandler
import app.webview.handler.NaviHandler
import app.webview.handler.ViewIntentHandler
import app.webview.handler.WebViewCommand
import com.torlanix.web.WebViewWithControlsFragment

/**
 * Picks the handler for a URL that a shop WebView is about to load; null lets the WebView load it.
 */
class UrlRouter {
    var lineChannelId: String? = null
    internal var forgetPwdDetector: WebViewWithControlsFragment.ForgetPwdDetector? = null
    var lineShareContent: WebViewWithControlsFragment.LineShareContent? = null
    var showShareButton: Boolean = true

    fun resolve(activity: FragmentActivity?, url: String): UrlHandler? {
        val uri = Uri.parse(url)
        // Lower-cased so that "HTTPS" or "Intent" match the checks below; null when the URL has no
        // scheme.
        val scheme = uri.scheme?.lowercase()
        // The first match wins: "about:blank" is caught before any scheme check, and a LINE share
        // comes before a line: link.
        return when {
            url == "about:blank" -> BlankUrlHandler()
            // getQueryParameter throws on opaque URIs such as mailto:x, so the hierarchy test
            // guards it.
            uri.isHierarchical && uri.getQueryParameter("nativeControl") == WebViewCommand.FINISH_WEBVIEW.key -> NativeControlHandler()
            scheme == "intent" -> IntentUrlHandler()
            // A page that carries share text is shared through LINE instead of being opened.
            lineShareContent?.hasShareText == true && showShareButton -> LineShareHandler(lineShareContent?.shareText.orEmpty())
            scheme == "line" -> LineUrlHandler(lineChannelId)
            // After a password reset the shop page returns to its login page; the app's own login
            // takes over there.
            forgetPwdDetector?.forgetPwdDetected == true && url.matches(Regex(".*(?i)login.*")) -> NaviHandler()
            // Any other scheme, such as tel:123, goes to another app; http, https, javascript and
            // data stay in the WebView, and a relative URL has no scheme and also gives null.
            scheme != null && scheme != "http" && scheme != "https" && scheme != "javascript" && scheme != "data" -> ViewIntentHandler()
            else -> null
        }
    }

    /**
     * Ignores the URL and sends the share text to the LINE app package through the chooser; with
     * no activity, nothing is sent.
     */
    private class LineShareHandler(private val text: String) : UrlHandler {
        override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("jp.naver.line.android")
                putExtra(Intent.EXTRA_TEXT, text)
            }
            activity?.startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * LINE links are opened in the LINE app; the channel id, when set, tells the official account
     * which screen the user came from.
     */
    private class LineUrlHandler(private val channelId: String?) : UrlHandler {
        override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
            val target = if (channelId != null) UrlUtils.appendQueryParam(url, "channel", channelId) else url
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        }
    }
}
