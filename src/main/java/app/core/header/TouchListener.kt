package app.core.header

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touching the list below an open promotion banner closes the banner; the touch still goes on to
 * the list.
 */
class TouchListener(private val controller: SalePageHeaderController) : View.OnTouchListener {
    /**
     * Each listener owns one HeaderState and passes it to hideBanner, so the controller's toggle
     * then reads this state.
     */
    private val state = HeaderState()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the touch-down that starts a gesture is checked, and only while the banner is
        // visible.
        if (event.action == MotionEvent.ACTION_DOWN && controller.bannerView?.visibility == View.VISIBLE) {
            controller.hideBanner(state)
        }
        return false
    }
}
