/*
 * Full-screen view behind the bottom sheet that feeds every touch to a GestureDetector driven by
 * ScrimGestureListener.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.ui.product.ScrimGestureListener

class ScrimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gestureDetector = GestureDetector(context, ScrimGestureListener(this))

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returns true, so the scrim consumes every touch and keeps the rest of the gesture.
        return true
    }
}
