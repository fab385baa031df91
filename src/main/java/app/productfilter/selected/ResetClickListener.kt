/*
 * Clears all filters through the shared view model and sets the category view model's selected
 * index back to 0. The sheet stays open.
 */
package app.productfilter.selected

import android.view.View
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment

class ResetClickListener(private val fragment: SearchFilterBottomSheetDialogFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.sharedViewModel.also { viewModel ->
            viewModel.clearAllFilters()
        }

        SearchFilterBottomSheetDialogFragment.getCategoryViewModel(fragment)?.setSelectedIndex(0)
    }
}
