/*
 * Builds the bar in code as a vertical pair of texts. setup fills them from a wrapper and makes
 * the bar visible. The hint bubble, once attached, is shown or hidden by setup and hidden by
 * hideBubbleHint.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shipping.ShippingProfileDef as SelectorMode
import com.torlanix.module.shoppingcart.ui.checksalepage.retailstore.RetailStoreInfoWrapper
import unnamed.RetailStoreSelectorClickListener

/**
 * The cart's retail store bar: how the order is received and the store or address chosen. A tap
 * opens the store selection; a hint bubble beside it asks the shopper to choose.
 */
class ShoppingCartRetailStoreSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Set by setup; reading it earlier throws, as it is lateinit.
     */
    lateinit var currentMode: SelectorMode
    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private var bubbleHint: ConstraintLayout? = null

    init {
        orientation = VERTICAL
        // 12 dp in pixels, truncated: density 2.625 gives 31.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(descriptionView)
        // Bar and bubble use the same listener class, told apart by the first argument.
        setOnClickListener(RetailStoreSelectorClickListener(0, this))
    }

    /**
     * Call before setup, or that setup call leaves the bubble alone.
     */
    fun setBubbleHint(bubble: ConstraintLayout) {
        bubbleHint = bubble
        bubble.setOnClickListener(RetailStoreSelectorClickListener(1, this))
    }

    fun setup(wrapper: RetailStoreInfoWrapper) {
        currentMode = wrapper.mode
        visibility = View.VISIBLE
        titleView.text = wrapper.title
        descriptionView.text = wrapper.description
        descriptionView.visibility = if (wrapper.description.isEmpty()) View.GONE else View.VISIBLE
        bubbleHint?.visibility = if (wrapper.shouldShowBubbleHint) View.VISIBLE else View.GONE
    }

    fun hideBubbleHint() {
        bubbleHint?.visibility = View.GONE
    }
}
