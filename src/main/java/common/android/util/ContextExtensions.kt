/*
 * Two shorthand extensions: inflater() wraps LayoutInflater.from for any Context, and
 * reportError() passes a Throwable to ErrorReporter.report.
 */
package common.android.util

import android.content.Context
import android.view.LayoutInflater
import common.error.ErrorReporter

/** The layout inflater of this context. */
fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

/** Records this failure with the app's error reporting. */
fun Throwable.reportError() {
    ErrorReporter.report(this)
}
