/*
 * Sets a text view to a single line that scrolls as a marquee once it is touched.
 */
package app.common.util

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.TextView

/**
 * Keeps the text on one line; touching it scrolls a text too long to fit.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.applyMarqueeOnTouch() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // -1 makes the marquee repeat without end.
    marqueeRepeatLimit = -1
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The marquee runs only while the view is selected, so the first touch starts it.
            view.isSelected = true
        }
        // Returning false leaves the touch unconsumed, so clicks and other handling still run.
        false
    }
}
