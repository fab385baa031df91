/*
 * Shows the category filter page inside the search filter sheet and connects a CategoryFilterView
 * to the category ViewModel that the parent sheet owns. It fills the list from the activity-scoped
 * search ViewModel and seeds the selection from the current query.
 */
package com.torlanix.search.result.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torlanix.shop.s039996.R
import app.search.filter.SearchFilterViewModel
import app.productfilter.selected.CategoryFilterView
import app.productfilter.selected.SearchFilterViewModel as CategoryFilterViewModel

class SearchFilterCategoryFragment : Fragment() {
    private val productViewModel: SearchFilterViewModel by activityViewModels()

    /**
     * The owner is the parent sheet, so SearchFilterBottomSheetDialogFragment.getCategoryViewModel
     * reads this same instance.
     */
    private val categoryViewModel: CategoryFilterViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CategoryFilterView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryView = view as CategoryFilterView
        categoryView.viewModel = categoryViewModel

        categoryView.setCategories(productViewModel.categoryList)

        // A query with no shop category id starts at index 0.
        categoryViewModel.setSelectedIndex(productViewModel.queryOptions.value.shopCategoryId ?: 0)
        // Each new index first puts the title back to "all" and the widget at index 0, then passes
        // the categories and the new index to selectCategory.
        categoryViewModel.selectedIndex.observe(viewLifecycleOwner) {
            categoryView.run {
                titleView.setText(R.string.search_filter_category_all)
                categoryWidget.setSelectedIndex(0)
                selectCategory(categories, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
