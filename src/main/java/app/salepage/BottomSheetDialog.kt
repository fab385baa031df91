/*
 * A full-width dialog that sets its own size and position each time it is attached to a window.
 * The heightMode field picks between two layouts: a fixed height of three quarters of the screen,
 * or a height that wraps the content and is pinned to the bottom with an animation style. Both
 * paths copy the current window attributes first and change only size, position and animation
 * fields.
 */
package app.salepage

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.AppContextHolder
import com.torlanix.shop.s039996.R

/**
 * The theme comes from the companion because a superclass constructor argument cannot read
 * instance members.
 */
open class BottomSheetDialog(context: Context) : Dialog(context, styleRes) {

    /**
     * This is read only in onAttachedToWindow, so set it before the dialog is shown; a later
     * change waits for the next attach.
     */
    var heightMode: HeightMode = HeightMode.FixHeight

    override fun onAttachedToWindow() {
        // Both cancel options are switched on at every attach, replacing any value set before
        // showing.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        this.window?.let { window ->
            when (heightMode) {
                HeightMode.FixHeight -> {
                    // The screen size comes from the app context's default display, not from the
                    // dialog's own context.
                    val wm = AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = wm.defaultDisplay
                    val windowSize = Point()
                    display.getSize(windowSize)
                    val screenHeight = windowSize.y
                    // Example: a 2000-pixel screen gives a 1500-pixel window, and y below becomes
                    // 500.
                    val windowHeight = (screenHeight * 0.75).toInt()

                    val lp = WindowManager.LayoutParams()
                    // Copying keeps the theme's attributes, so only the fields assigned below
                    // differ.
                    lp.copyFrom(window.attributes)
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = windowHeight
                    lp.x = 0
                    lp.y = screenHeight - windowHeight
                    window.attributes = lp
                }
                HeightMode.WrapHeight -> {
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(window.attributes)
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.x = 0
                    lp.y = 0
                    // Bottom gravity with y at 0 keeps the window on the bottom edge whatever
                    // height its content wraps to.
                    lp.gravity = Gravity.BOTTOM
                    lp.windowAnimations = R.style.NormalSkuDialogAnimation
                    window.attributes = lp
                }
            }
        }
    }

    enum class HeightMode {
        FixHeight,
        WrapHeight
    }

    companion object {
        val styleRes = R.style.TorlaNixBottomSheetDialogStyle
    }

}
