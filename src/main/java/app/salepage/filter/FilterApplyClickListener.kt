/*
 * Clears every filter in the sheet's productFilterViewModel when clicked; it does not dismiss the
 * sheet.
 */
package app.salepage.filter

import android.view.View
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment

class FilterApplyClickListener(val fragment: SalePageBottomSheetDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.productFilterViewModel.clearAllFilters()
    }
}
