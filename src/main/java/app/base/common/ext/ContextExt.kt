/*
 * Extension helpers for getting an inflater from a Context and logging a Throwable at warning
 * level.
 */
package app.base.common.ext

import android.content.Context
import android.util.Log
import android.view.LayoutInflater

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/** Writes the error and its stack trace to the log. */
fun Throwable.logException() {
    Log.w("Exception", message, this)
}
