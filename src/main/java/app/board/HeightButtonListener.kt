/*
 * Closes the category and brand dropdowns, then toggles the height dropdown, so a tap never leaves
 * two filter dropdowns open.
 */
package app.board

import android.view.View
import com.torlanix.ixrorix.IxroRixListFragment

/**
 * Opens or closes the height filter dropdown; the other dropdowns close first.
 */
class HeightButtonListener(private val fragment: IxroRixListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.categoryOrderLayout.collapse(null)
        fragment.brandOrderLayout.collapse(null)
        fragment.heightOrderLayout.toggle(null)
    }
}
