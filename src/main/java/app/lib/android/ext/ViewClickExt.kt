/*
 * Filters clicks by the time since the last accepted one, and each listener keeps its own mark;
 * with 500 ms, taps at 1000, 1300 and 1600 run at 1000 and 1600.
 */
package app.lib.android.ext

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, dropping clicks that come within [intervalMs] of the last one taken. */
fun View.setOnClickListenerWithDebounce(intervalMs: Long, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action()
        }
    }
}
