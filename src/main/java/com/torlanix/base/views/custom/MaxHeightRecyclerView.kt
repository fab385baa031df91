/*
 * A RecyclerView that grows with its content up to a height cap, set in dp or pixels. A cap of
 * zero or less leaves measuring unchanged.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.core.base.utils.theme.dpToPx

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var maxHeight = -1
        private set
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val epHeightSpec = when {
            // The parent's spec is replaced: a 400 px cap gives AT_MOST 400 whatever height the
            // parent allowed.
            maxHeight > 0 -> MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
            else -> heightSpec
        }
        super.onMeasure(widthSpec, epHeightSpec)
    }
    fun setMaxHeightDp(dp: Float) {
        this.maxHeight = dpToPx(dp, context.resources.displayMetrics)
    }

    fun setMaxHeightPx(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}
