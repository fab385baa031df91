/*
 * Touch listener for channel tabs; the callback runs once each time the finger lifts, even after a
 * drag.
 */
package app.core.shopmain.tab

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A tap on a channel tab runs onEnterPage, which decides whether the tab opens; the tab itself does
 * not react to the touch.
 */
class PxTabTouchListener(private val onEnterPage: () -> Unit) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            onEnterPage()
        }
        // Returning true from DOWN onward keeps the following MOVE and UP events coming here, and
        // TabLayout never sees them.
        return true
    }
}
