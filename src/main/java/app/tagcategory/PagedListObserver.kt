/*
 * Hands each new paged list of product cards to the fragment's adapter for display.
 */
package app.tagcategory

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.productcard.ProductCardEntity
import com.torlanix.category.tagcategory.TagCategoryFragment

class PagedListObserver(private val fragment: TagCategoryFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as PagedList<ProductCardEntity>)
                .also { fragment.adapter.submitList(it) }
    }
}
