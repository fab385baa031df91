/*
 * Exposes methods to JavaScript in the given WebView for setting screen brightness, opening a url
 * in another app and showing the keyboard.
 */
package app.web.bridge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.util.BrightnessController
import common.util.ErrorReporter

class AppJsBridge(private val webView: WebView) {

    /**
     * Null when the WebView's context is not an Activity, in which case brightness calls do
     * nothing.
     */
    private val brightnessController by lazy {

        (webView.context as? Activity)?.let {
            BrightnessController(it)
        }
    }

    @JavascriptInterface
    fun SET_BRIGHTNESS(brightness: Float) {
        (webView.context as? Activity)?.runOnUiThread {
            brightnessController?.setBrightness(brightness)
        }
    }

    /**
     * Opens the url with an ACTION_VIEW intent.
     *
     * @param url url to open
     */
    @JavascriptInterface
    fun TriggerAppBrowser(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector leaves the target to be resolved only by action,
        // category and data.
        intent.component = null
        intent.selector = null
        intent.data = Uri.parse(url)
        try {
            webView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this url
        }
    }

    @JavascriptInterface
    fun showKeyboard() {
        ErrorReporter.showKeyboard(webView.context, webView)
    }
}
