/*
 * Drops repeat clicks on the same view that arrive within the interval, and hands accepted clicks
 * to subclasses.
 */
package app.util2

import android.os.SystemClock
import android.view.View

import java.util.HashMap

abstract class DebouncedClickListener(
    private val debounceIntervalMs: Long
) : View.OnClickListener {

    private val lastClickTimes = HashMap<View, Long>()

    override fun onClick(v: View) {
        val lastClickTime = lastClickTimes[v]
        val currentTime = SystemClock.uptimeMillis()
        // The time is stored even for dropped clicks, so steady tapping keeps the window open.
        // With a 500 ms interval, clicks at 0, 400 and 800 fire only at 0.
        lastClickTimes[v] = currentTime
        if (lastClickTime == null || currentTime - lastClickTime > debounceIntervalMs) {
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
