/*
 * Dismisses the sale page filter sheet when clicked, leaving the filter view model untouched.
 */
package app.salepage.filter

import android.view.View
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment

class FilterDismissClickListener(val fragment: SalePageBottomSheetDialogFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.dismiss()
    }
}
