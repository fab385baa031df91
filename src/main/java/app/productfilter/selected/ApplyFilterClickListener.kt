/*
 * Applies the filter chosen in the bottom sheet. It reads the shared view model's selection count
 * and, when that is a SelectedSearchFilterOption, sets the category to the category view model's
 * selected index (0 when there is none) and hands it to the sheet's view model.
 */
package app.productfilter.selected

import android.view.View
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment

class ApplyFilterClickListener(private val fragment: SearchFilterBottomSheetDialogFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val selection =
            fragment.sharedViewModel
                .let { viewModel ->
                    viewModel.getSelectionCount()
                }

        (selection as? SelectedSearchFilterOption)?.run {
            fragment.viewModel.applyFilterOption(
                copy(
                    selectedCategoryId = SearchFilterBottomSheetDialogFragment.getCategoryViewModel(fragment)?.selectedIndex?.value ?: 0
                )
            )
        }
        // The sheet is dismissed even when the selection was not a SelectedSearchFilterOption and
        // nothing was applied.
        fragment.dismiss()
    }
}
