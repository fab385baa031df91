/*
 * Inflates the order layout into itself and fills a lazily resolved radio group with one
 * StaffBoardRadioButton per filter. Each button holds its filter and shares one click listener
 * built from this layout. Callers then set the first selection either by position or by display
 * value. It also keeps the dropdown view and item listener passed in.
 */
package com.torlanix.ixrorix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torlanix.shop.s039996.R
import app.ixrorix.IxroRixFilter
import app.prompt.CoroutineUtils
import i.a.search.filter.order.DropdownActions
import i.a.search.filter.order.DropdownView
import i.a.search.filter.order.SearchDropdownHost
import app.main.staffboard.ItemClickListener
import app.main.staffboard.ui.FilterClickListener
import app.main.staffboard.ui.RadioGroupInit
import app.main.staffboard.ui.StaffBoardRadioButton

class IxroRixFilterLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    SearchDropdownHost, DropdownActions {
    internal var itemClickListener: ItemClickListener? = null
    internal var searchDropdownView: DropdownView? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this layout at
     * construction.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.search_order_layout, this, true)
    /**
     * The radio group is looked up only on first use, through RadioGroupInit given this layout.
     */
    private val radioGroupLazy = CoroutineUtils.createLazy(RadioGroupInit(this))

    private val radioGroup by radioGroupLazy

    override fun show() {}

    override fun hide() {}

    fun setView(brandFilter: List<IxroRixFilter>) {
        // Appends without clearing, so a second call adds another set of buttons; a null
        // displayValue gives an empty label.
        brandFilter.forEach {
            val radioButton = StaffBoardRadioButton(context, null, R.style.OrderRadioButtonStyle)
            radioButton.setData(it)
            radioButton.setButtonText(it.displayValue ?: "")
            radioButton.setOnClickListener(clickListener)
            radioGroup.addView(radioButton)
        }
    }

    fun checkFirstChild() {
        if (radioGroup.childCount != 0) {
            val button = radioGroup.getChildAt(0) as StaffBoardRadioButton
            button.setChecked(true)
        }
    }

    /**
     * Checks only the first button whose filter displayValue equals the argument; if nothing
     * matches, or a button has no data, it stays unchecked.
     */
    fun setDefaultCheck(defaultTypeCheck: String) {
        val count = radioGroup.childCount
        for (i in 0 until count) {
            val button = radioGroup.getChildAt(i) as StaffBoardRadioButton
            val data = button.getData()
            if (data?.displayValue == defaultTypeCheck) {
                button.setChecked(true)
                break
            }
        }
    }

    override fun setISearchDropdownView(iSearchDropdownView: DropdownView?) {
        this.searchDropdownView = iSearchDropdownView
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    var clickListener: OnClickListener =
        FilterClickListener(this)
}
