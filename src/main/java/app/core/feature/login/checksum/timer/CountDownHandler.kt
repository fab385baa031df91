/*
 * Binds to the main looper, so everything posted to it runs on the UI thread.
 */
package app.core.feature.login.checksum.timer

import android.os.Handler
import android.os.Looper

/**
 * A main-thread handler that carries a countdown in seconds for a wait of the given length; the
 * runnables posted to it tick the count down once per second.
 */
class CountDownHandler(private val totalMillis: Long) : Handler(Looper.getMainLooper()) {
    /**
     * Whole seconds of the wait, rounded down: 59999 ms gives 59.
     */
    var count: Int = (totalMillis / 1000L).toInt()

    /** Starts the count again from the full wait. */
    fun reset() {
        count = (totalMillis / 1000L).toInt()
    }
}
