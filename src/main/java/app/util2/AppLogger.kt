/*
 * Keeps one process-wide logger that sends breadcrumb messages and non-fatal exceptions to
 * Firebase Crashlytics. Every public helper ends in either logIfEnabled, which passes only
 * INFO-priority messages, or recordException, except logWebViewUrl, which logs directly. Each path
 * checks the enabled flag first. The Crashlytics instance is fetched on first use, and collection
 * is switched on at that moment.
 */
package app.util2

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLogger private constructor() {
    private var enabled = true
    /**
     * Collection is enabled only when the first log or report touches this property, not when the
     * logger is built.
     */
    private val lazyCrashlytics by lazy {
        val c = FirebaseCrashlytics.getInstance()
        c.setCrashlyticsCollectionEnabled(true)
        c
    }

    fun getCrashlytics(): FirebaseCrashlytics = lazyCrashlytics

    fun logIfEnabled(priority: Int, tag: String, msg: String) {
        // Any other priority is dropped, so Log.DEBUG writes nothing.
        if (enabled && priority == Log.INFO) {
            getCrashlytics().log("I/$tag: $msg")
        }
    }

    fun logAddToCart(productId: Int, title: String) {
        // Product 7 titled "Cap" gives the breadcrumb "I/add_to_cart: 7_Cap".
        logIfEnabled(Log.INFO, "add_to_cart", "${productId}_${title}")
    }

    fun recordRatioError(e: Exception, ratio: String) {
        recordException(Exception("HeightWidthRatio calculate failed, origin ratio text: $ratio", e))
    }

    fun recordDeprecatedCall(message: String) {
        recordException(Exception("Deprecated method called, message: $message"))
    }

    fun recordException(throwable: Throwable) {
        if (enabled) {
            getCrashlytics().recordException(throwable)
        }
    }

    /** The same report as recordException (the name most Java callers use). */
    fun recordException2(throwable: Throwable) = recordException(throwable)

    fun recordApiFailure(apiName: String, errMsg: String) {
        recordException(Exception("PythiaApiFail: ApiName:$apiName, ErrorMsg:$errMsg"))
    }

    fun logScreenName(screenName: String, tag: String?) {
        // A null tag logs the bare screen name; otherwise the tag follows an underscore.
        if (tag == null) {
            logIfEnabled(Log.INFO, "screen_name", screenName)
        } else {
            logIfEnabled(Log.INFO, "screen_name", "${screenName}_$tag")
        }
    }

    fun logWebViewUrl(url: String, packageName: String) {
        val message = "WebView Log , Packagename:$packageName,Url:$url"
        // This skips logIfEnabled, so the message carries no "I/tag:" prefix.
        if (enabled) {
            getCrashlytics().log(message)
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val sharedInstance: AppLogger by lazy { AppLogger() }

        @JvmStatic
        fun getInstance(): AppLogger = sharedInstance
    }
}
