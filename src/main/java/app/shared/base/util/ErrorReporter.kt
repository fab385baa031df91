/*
 * Helpers for the welcome page's start-up: a connectivity check, a switch read from the config
 * file, and long toasts for failures. The error-code toast inserts the given code into a string
 * resource. The unknown-error toast shows the system-busy message instead.
 */
package app.shared.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.config.AppConfig
import com.torlanix.shop.s039996.R

/**
 * Start-up error handling of the welcome page: network check and the messages for failed start
 * requests.
 */
object ErrorReporter {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the safe call yields null, which the comparison with
        // true turns into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Whether failed start requests are reported; set by the settings file. */
    @JvmStatic
    fun isReportingEnabled(): Boolean = AppConfig.configFile.flag("errorReporting")

    @JvmStatic
    fun showErrorCode(context: Context, code: String) {
        Toast.makeText(context, context.getString(R.string.welcome_error_page_data_error_error_code, code), Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showUnknownError(context: Context) {
        Toast.makeText(context, context.getString(R.string.alert_system_busy), Toast.LENGTH_LONG).show()
    }
}
