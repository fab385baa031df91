/*
 * Wraps a given child view in the swipe component layout and shows a text label for the swipe
 * action beside it. The layout inflates directly into this view, and both inner views are fetched
 * through lazy bindings that the getters read.
 */
package com.torlanix.trace.backinstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.common.view.binding.bindView
import app.core.R

import com.torlanix.base.mvvm.customview.LifecycleLinearLayout

class BaseSwipeItemView(
        private val swipeInfo: String,
        private val childView: View,
        val mContext: Context,
        val attr: AttributeSet? = null) : LifecycleLinearLayout(mContext, attr) {

    private val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.product_card_swipe_component_view, this, true)

    // Child views are looked up lazily on first access
    private val swipeViewLazy =
            contentView.bindView<LinearLayout>(R.id.swipe_layout)
    private val swipeActionInfoLazy =
            contentView.bindView<TextView>(R.id.swipe_action_info)

    /**
     * Must stay below the lazy fields, because initializers run in source order and moving this
     * block up would read those fields before they are set.
     */
    init {
        swipeActionInfo.text = swipeInfo
        swipeView.addView(childView)
    }

    private val swipeActionInfo: TextView
        get() = swipeActionInfoLazy.value

    val swipeView: LinearLayout
        get() = swipeViewLazy.value
}
