/*
 * Context extensions. The installed check delegates to the imported report object. The dialog
 * offers to open the package's store listing, trying the market scheme first and then the web
 * store page.
 */
package core.android.ext

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.lib.common.report.ErrorReporter
import app.shop.R

/** True when the app with this package name is installed on the device. */
fun Context.isAppInstalled(packageName: String): Boolean = ErrorReporter.isAppInstalled(this, packageName)

/**
 * Asks whether to install the missing app; Install opens its store page (the web page when no
 * store app handles market links).
 */
fun Context.showInstallDialog(packageName: String) {
    AlertDialog.Builder(this)
        .setMessage(R.string.store_app_not_installed)
        .setPositiveButton(R.string.store_app_install) { _, _ ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A market link needs a store app; without one, startActivity throws
            // ActivityNotFoundException and the https store page is started instead.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Both intents carry FLAG_ACTIVITY_NEW_TASK, which starting an activity needs when
                // this Context is not an Activity.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
