/*
 * A RecyclerView that is never measured taller than half of the height its parent offers.
 */
package com.torlanix.module.promotion.ui.v3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private val logTag = MaxHeightRecyclerView::class.java.simpleName

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        try {
            // For example, a heightSpec of size 1200 becomes an AT_MOST spec of 600, so the list
            // measures to at most 600.
            val height = View.MeasureSpec.getSize(heightSpec) / 2
            val spec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, spec)
        } catch (e: Exception) {
            e.toString()
        }
    }
}
