/*
 * Provides a lazy child-view lookup and click throttling; the throttle's timer lives in each
 * listener, so every view keeps its own.
 */
package app.lib.common.ext

import android.os.SystemClock
import android.view.View

/** The child view with the given id, looked up on first use. */
fun <V : View> View.bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

/**
 * Clicks run onClick at most once per intervalMillis; taps in between (a double tap on an
 * add-to-cart button) are dropped.
 */
fun View.setThrottledClickListener(intervalMillis: Long, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // The zero check lets the first click through even when the device has been up for less
        // than intervalMillis.
        if (lastClickTime == 0L || now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            onClick(view)
        }
    }
}
