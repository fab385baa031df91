/*
 * When a dropdown closes, re-applies the list layout fixed at construction. The old header
 * decoration is swapped for a new SalePageItemDecoration configured for that mode, then the span
 * count and adapter view type are set and the fragment's checked mode is updated. All state lives
 * on the fragment; this listener holds only the target mode.
 */
package app.search.filter

import app.cache.ListViewMode
import app.cache.decoration.SalePageItemDecoration
import app.cache.list.SalePageCategoryAdapter.ViewType
import app.menu.types.ListMode
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.search.result.order.DropdownLayout

class SearchLayoutChangeListener(
    val fragment: SearchResultFragment,
    val layoutType: ListViewMode
) : DropdownLayout.DropdownDismissListener {
    override fun onDismiss() {
        // Nothing is rebuilt unless a header decoration already exists, so the first one has to be
        // installed elsewhere.
        fragment.headerDecoration?.let {
            // using to remove to invalid extra item decoration.
            fragment.recyclerView.removeItemDecoration(it)
            // Forces the remaining decorations to recompute offsets after the removal.
            fragment.recyclerView.invalidateItemDecorations()
            val headerDecoration = SalePageItemDecoration()
            // LARGE and LIST use one span and GRID two; each branch sets its matching adapter view
            // type and ListMode value.
            when (layoutType) {
                ListViewMode.LARGE -> {
                    fragment.applyHeaderConfig(headerDecoration, layoutType)
                    fragment.recyclerView.addItemDecoration(headerDecoration)
                    fragment.recyclerView.setViewSpan(1)
                    fragment.adapter.setViewType(ViewType.LARGE)
                    fragment.checkedMode = ListMode.b
                }
                ListViewMode.GRID -> {
                    fragment.applyHeaderConfig(headerDecoration, layoutType)
                    fragment.recyclerView.addItemDecoration(headerDecoration)
                    fragment.recyclerView.setViewSpan(2)
                    fragment.adapter.setViewType(ViewType.GRID)
                    fragment.checkedMode = ListMode.s
                }
                ListViewMode.LIST -> {
                    fragment.applyHeaderConfig(headerDecoration, layoutType)
                    fragment.recyclerView.addItemDecoration(headerDecoration)
                    fragment.recyclerView.setViewSpan(1)
                    fragment.adapter.setViewType(ViewType.LIST)
                    fragment.checkedMode = ListMode.l
                }
            }
            // Stored so the next dismissal removes this decoration instead of stacking another
            // one.
            fragment.headerDecoration = headerDecoration

            // A full rebind lets existing item views pick up the new view type.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
