/*
 * Closes the filter bottom sheet on click without applying or resetting any selection.
 */
package app.productfilter.selected

import android.view.View
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment

class DismissClickListener(private val fragment: SearchFilterBottomSheetDialogFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
