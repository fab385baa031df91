/*
 * Gives the pager a wrap-content height. Each page currently attached is measured with an
 * unspecified height, and the pager is then measured at exactly the tallest one, or 0 when it
 * holds no pages yet.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class RelatedWorkViewPager(
    context: Context,
    attrs: AttributeSet?,
) : ViewPager(context, attrs) {

    // Sizes the pager to the height of its tallest child.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = view.measuredHeight
            if (h > height) height = h
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
