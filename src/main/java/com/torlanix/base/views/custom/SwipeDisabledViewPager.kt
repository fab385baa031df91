/*
 * ViewPager whose pages cannot be swiped: it neither intercepts nor handles touches, so children
 * still get them and pages change only from code such as setCurrentItem.
 */
package com.torlanix.base.views.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeDisabledViewPager(context: Context, attrs: AttributeSet?): ViewPager(context,attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
