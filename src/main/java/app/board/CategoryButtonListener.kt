/*
 * Closes the brand and height dropdowns, then toggles the category dropdown, so a tap never leaves
 * two filter dropdowns open.
 */
package app.board

import android.view.View
import com.torlanix.ixrorix.IxroRixListFragment

/**
 * Opens or closes the category filter dropdown; the other dropdowns close first.
 */
class CategoryButtonListener(private val fragment: IxroRixListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.brandOrderLayout.collapse(null)
        fragment.heightOrderLayout.collapse(null)
        fragment.categoryOrderLayout.toggle(null)
    }
}
