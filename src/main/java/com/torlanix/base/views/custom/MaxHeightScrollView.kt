/*
 * A ScrollView whose measured height is capped at maxHeight once a positive value is set in dp or
 * pixels. The default of -1 means no cap.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import app.core.base.utils.theme.dpToPx

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {

    private var maxHeight = -1

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val epHeightSpec = when {
            // AT_MOST lets short content stay short while longer content scrolls within the cap.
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
