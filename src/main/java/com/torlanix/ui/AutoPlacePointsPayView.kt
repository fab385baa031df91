/*
 * Holds a PointsPayAdapter and marks one option as selected among the buttons inside its child
 * groups. setSelect first clears the selected state of every grandchild view, then selects the one
 * at the given index inside the first child group only. views forwards the adapter's views, or an
 * empty list before setAdapter is called.
 */
package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.torlanix.shop.s039996.R
import app.shop.base.ui.theme.getDimensionPixels
import app.cart.dialog.AutoPlaceItemLayout
import app.home.ui.PointsPayAdapter

class AutoPlacePointsPayView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val views: List<View>
        get() = adapter?.views ?: ArrayList()

    private var skuHelper: AutoPlaceItemLayout? = null
    var propName: String? = null
    private var adapter: PointsPayAdapter? = null

    private var itemWidth: Int = 0
    private var viewWidth: Int = 0

    init {
        with(context) {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay

            // Screen width minus both side paddings; for example 1080 minus 32 and 32 gives 1016.
            itemWidth = display.width - getDimensionPixels(R.dimen.sku_left_padding) -
                    getDimensionPixels(R.dimen.sku_right_padding)
            viewWidth = itemWidth
        }
    }

    fun setAdapter(adapter: PointsPayAdapter) {
        this.adapter = adapter
    }

    fun setSelect(position: Int) {
        val frameItems = childCount
        for (itemIndex in 0 until frameItems) {
            val item = getChildAt(itemIndex)
            if (item is ViewGroup) {
                for (btnIndex in 0 until item.childCount)
                    // Clearing every group first leaves exactly one selected button when the first
                    // child is a group that holds the position.
                    item.getChildAt(btnIndex).isSelected = false
            }
        }

        (getChildAt(0) as? ViewGroup)?.let { it.getChildAt(position).isSelected = true }
    }
}
