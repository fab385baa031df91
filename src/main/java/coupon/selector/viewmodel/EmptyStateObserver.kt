/*
 * Observer that switches between an empty-state view and a RecyclerView: an empty list shows only
 * the empty state, and any other list shows only the RecyclerView, with a null view simply
 * skipped.
 */
package coupon.selector.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

class EmptyStateObserver<T>(private val emptyState: View?, private val recyclerView: RecyclerView?) : Observer<List<T>> {
    override fun onChanged(t: List<T>) {
        if (t.isEmpty()) {
            emptyState?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            recyclerView?.visibility = View.VISIBLE
            emptyState?.visibility = View.GONE
        }
    }
}
