/*
 * Selection listener that passes the selected page position unchanged to the fragment's
 * showSellingQtyToast and keeps no state of its own.
 */
package promotion.detail.presenter

import android.annotation.SuppressLint
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import promotion.detail.presenter.selection.PromoteSelectionListener

class PromoteFragmentCallback(private val fragment: PromoteDetailFragment) : PromoteSelectionListener {
    @SuppressLint("StringFormatInvalid")
    override fun onPageSelected(position: Int) {
        fragment.showSellingQtyToast(position)
    }

}
