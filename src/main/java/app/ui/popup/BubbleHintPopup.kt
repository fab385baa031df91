/*
 * Shows a hint bubble in a PopupWindow tied to an anchor view. The bubble is hidden and disabled
 * while the anchor's top is scrolled out of view, and a tap runs onClickCallback and then
 * dismisses it. Callers show the popup themselves through popupWindow.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import app.shoppingcart.module.R

class BubbleHintPopup(context: Context) {
    val popupWindow: PopupWindow = PopupWindow(LayoutInflater.from(context).inflate(R.layout.bubble_hint_top, null))
    private var anchorView: View? = null
    var onClickCallback: (() -> Unit)? = null
    /**
     * getLocalVisibleRect fills r with the anchor's visible part in its own coordinates, and a
     * negative top counts as scrolled off. With no anchor, r stays all zero and the bubble stays
     * visible.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener =
        ViewTreeObserver.OnScrollChangedListener {
            val r = Rect()
            anchorView?.getLocalVisibleRect(r)
            if (r.top < 0) {
                popupWindow.contentView.visibility = View.INVISIBLE
                popupWindow.contentView.isEnabled = false
            } else {
                popupWindow.contentView.visibility = View.VISIBLE
                popupWindow.contentView.isEnabled = true
            }
        }

    init {
        // Animation style 0 shows and dismisses the bubble without a window animation.
        popupWindow.animationStyle = 0
        popupWindow.isClippingEnabled = true
    }

    /**
     * Moves the scroll listener from any previous anchor to the new one, so only one view tree
     * drives the bubble's visibility.
     */
    fun attachTo(anchorView: View) {
        this.anchorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        this.anchorView = anchorView
        anchorView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        popupWindow.contentView.setOnClickListener {
            onClickCallback?.invoke()
            popupWindow.dismiss()
        }
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
