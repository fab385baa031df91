/*
 * Applies a new sort order to the screen by updating the order button text and the checked option,
 * clearing the refreshing flag, then asking the view model to reload.
 */
package app.tagcategory

import android.widget.TextView
import androidx.lifecycle.Observer
import app.cache.OrderByEnum
import com.torlanix.category.tagcategory.TagCategoryFragment

class OrderTypeObserver(private val fragment: TagCategoryFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as OrderByEnum).also {
            fragment.orderByButton.setText(it.orderTypeString)
            fragment.searchOrderLayout.setDefaultCheck(it.orderType)
            fragment.refreshing = false
            // The reload reads the view model's orderBy value, not the value passed to this
            // observer.
            fragment.viewModel.reloadWithCurrentOrder()
        }
    }
}
