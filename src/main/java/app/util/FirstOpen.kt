/*
 * Keeps a one-time flag in its own preferences file to tell the first call apart from all later
 * ones.
 */
package app.util

import android.app.Activity
import android.content.Context

private const val FIRST_OPEN_PREFS = "com.torlanix.app.first.open"
private const val KEY_OPENED = "com.torlanix.app.first.open.done"

/**
 * True on the app's first start on this device (the first time this is asked); the answer is
 * remembered, so every later call is false.
 */
fun Activity.isFirstOpenApp(): Boolean {
    val prefs = applicationContext.getSharedPreferences(FIRST_OPEN_PREFS, Context.MODE_PRIVATE)
    val first = !prefs.getBoolean(KEY_OPENED, false)
    if (first) {
        // apply updates the in-memory preferences at once, so a second call in the same process
        // already sees the flag, even before it reaches disk.
        prefs.edit().putBoolean(KEY_OPENED, true).apply()
    }
    return first
}
