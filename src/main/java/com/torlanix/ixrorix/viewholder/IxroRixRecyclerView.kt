/*
 * A RecyclerView that attaches a ScrollListener at construction and keeps a TopBarAnimator pointed
 * at a tab bar. When given a GridLayoutManager, it installs a span lookup that widens the first
 * item.
 */
package com.torlanix.ixrorix.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.list.TopBarAnimator
import app.main.staffboard.list.ScrollListener

class IxroRixRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
    var tabState = TopBarAnimator()

    init {
        this.setOnScrollListener(ScrollListener(this, context))
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is GridLayoutManager) {
            layout.spanSizeLookup = HeaderSpanSizeLookup()
        }
    }

    /**
     * 設定跟著 recycler view 滑動的 tab bar 物件
     */
    fun setTabBar(tabBar: LinearLayout) {
        tabState.view = tabBar
    }

    class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        /**
         * Position 0 takes two spans, which in a two-column grid is the full row, while position 5
         * takes one cell.
         */
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                // tab bar 佔據兩個格子 ，其餘的版位都只會佔據一個格子
                0 -> 2
                else -> 1
            }
        }
    }
}
