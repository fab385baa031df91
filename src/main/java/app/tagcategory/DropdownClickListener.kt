/*
 * Forwards every click to the fragment's dropdown layout by calling its toggle with a null
 * argument.
 */
package app.tagcategory

import android.view.View
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.search.result.order.DropdownLayout

class DropdownClickListener(private val fragment: TagCategoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dropdownLayout.toggle(null)
    }
}
