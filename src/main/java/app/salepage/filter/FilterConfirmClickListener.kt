package app.salepage.filter

import android.view.View
import app.productfilter.SelectionCount
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment

class FilterConfirmClickListener(val fragment: SalePageBottomSheetDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.dismiss()
        // Only a SelectedTelreMexFilterOption is forwarded; any other count type is dropped,
        // as is a parent that is not a SalePageFilterCallback.
        when (val selectedOption: SelectionCount = fragment.productFilterViewModel.getSelectionCount()) {
            is SelectedTelreMexFilterOption -> {
                (fragment.requireParentFragment() as? SalePageFilterCallback)?.applySelectedOption(selectedOption)
            }
        }
    }
}
