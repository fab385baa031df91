/*
 * Treats a hidden area taller than 50dp as an open keyboard. If the last touch lies below the
 * visible frame, it scrolls the web view by the gap and lifts the view by offset dp; otherwise it
 * resets the translation. Example: with a 1200px frame and a touch at 1500, the web view scrolls
 * by 300.
 */
package app.web.bridge

import android.graphics.Rect
import android.view.View
import app.util2.ext.dpToPx
import com.torlanix.web.WebViewWithControlsFragment

internal class KeyboardOffsetRunnable(private val fragment: WebViewWithControlsFragment, private val view: View, private val offset: Float) : Runnable {

    override fun run() {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = view.height - rect.height()
        val minVisibility = dpToPx(50f, view.resources.displayMetrics)
        val translation = -dpToPx(offset, view.resources.displayMetrics).toFloat()
        val diffOffset = (fragment.touchRawY - rect.height()).toInt()

        if (visibleHeight > minVisibility) {
            if (fragment.touchRawY > rect.height()) {
                fragment.webView?.scrollBy(0, diffOffset)
                view.translationY = translation
            }

        } else {
            view.translationY = 0f
        }
    }
}
