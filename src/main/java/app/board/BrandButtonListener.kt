/*
 * Closes the category and height dropdowns, then toggles the brand dropdown, so a tap never leaves
 * two filter dropdowns open.
 */
package app.board

import android.view.View
import com.torlanix.ixrorix.IxroRixListFragment

/**
 * Opens or closes the brand filter dropdown; the other dropdowns close first.
 */
class BrandButtonListener(private val fragment: IxroRixListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.categoryOrderLayout.collapse(null)
        fragment.heightOrderLayout.collapse(null)
        fragment.brandOrderLayout.toggle(null)
    }
}
