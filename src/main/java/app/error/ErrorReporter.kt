/*
 * Static helpers that Java and Kotlin screens call directly: logging, null-safe text checks, a
 * location check, and Group and WebView set-up. None keeps state; each reads its inputs or
 * AppConfig on every call.
 */
package app.error

import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.Group
import app.config.AppConfig
import app.core.base.rx.BaseObserver

/**
 * Small helpers that many screens share: error logging, text checks, the location-service check
 * and view set-up.
 */
object ErrorReporter {

    private const val TAG = "ErrorReporter"

    /** Logs an error that the screen handles by itself. */
    @JvmStatic
    fun report(t: Throwable?) {
        // A null throwable logs "error" with no stack trace.
        Log.e(TAG, t?.message ?: "error", t)
    }

    /**
     * Null becomes an empty string; any other text is returned as it is.
     */
    @JvmStatic
    fun orDefault(text: String?): String = text ?: ""

    /** A subscriber that only ends a request's stream; a failure is logged by BaseObserver. */
    @JvmStatic
    fun createBaseObserver(): BaseObserver<Any?> = object : BaseObserver<Any?>() {}

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** The lines of [text], without empty ones. */
    @JvmStatic
    fun splitLines(text: String?): List<String> =
        text?.split("\r\n", "\n")?.filter { it.isNotBlank() } ?: emptyList()

    @JvmStatic
    fun isLocationServiceEnabled(context: Context?): Boolean {
        // A null context, or a service that is not a LocationManager, gives false.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either the GPS provider or the network provider being on is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Whether the shop runs reward points. */
    @JvmStatic
    fun isPointsEnabled(): Boolean = AppConfig.isRewardEnabled

    /** The address as a full URL: "https://" is put in front of an address without a scheme. */
    @JvmStatic
    fun extractHost(address: String): String =
        if (address.contains("://")) address else "https://" + address.removePrefix("//")

    /** Sets [listener] on every view that the group holds. */
    @JvmStatic
    fun Group.setOnClick(listener: View.OnClickListener?) {
        // Views are looked up from the hierarchy's root, so they are found wherever they sit in
        // the tree; an id with no view is skipped.
        val root = rootView
        for (id in referencedIds) {
            root.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }

    /** Web views that show shop content run its scripts and keep its storage. */
    @JvmStatic
    fun WebView.configureWebView() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
