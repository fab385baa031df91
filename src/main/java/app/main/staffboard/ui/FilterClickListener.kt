/*
 * Set on the option rows of a filter dropdown. The clicked view must be a StaffBoardRadioButton,
 * or the cast throws.
 */
package app.main.staffboard.ui

import android.view.View
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.search.result.order.DropdownLayout

/**
 * A tapped filter option goes to the layout's listener, then the dropdown closes.
 */
class FilterClickListener(private val layout: IxroRixFilterLayout) : View.OnClickListener {
    /**
     * A row without data, or a layout without a listener, still closes the dropdown. A dropdown
     * view that is not a DropdownLayout is left open.
     */
    override fun onClick(v: View) {
        (v as StaffBoardRadioButton).getData()?.let { layout.itemClickListener?.onFilterSelected(it) }
        (layout.searchDropdownView as? DropdownLayout)?.collapse(null)
    }
}
