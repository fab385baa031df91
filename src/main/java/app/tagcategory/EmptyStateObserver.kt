/*
 * Shows the fragment's empty view and hides its recycler view when the observed Boolean is true,
 * and does the reverse when it is false.
 */
package app.tagcategory

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.views.TorlanixEmptyView

class EmptyStateObserver(private val fragment: TagCategoryFragment) :
        Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (t as Boolean) {
            fragment.emptyView.visibility = View.VISIBLE
            fragment.recyclerView.visibility = View.GONE
        } else {
            fragment.emptyView.visibility = View.GONE
            fragment.recyclerView.visibility = View.VISIBLE
        }
    }
}
