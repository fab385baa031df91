/*
 * Turns a single tap detected on the scrim into a performClick call.
 */
package app.ui.product

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** A tap on the scrim counts as a click on it, so its owner's click listener (e.g. close) runs. */
class ScrimGestureListener(private val scrim: View) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true marks the down event as handled, so a touch listener that returns this result
     * goes on receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean = scrim.performClick()
}
