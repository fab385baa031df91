/*
 * Click listener that forwards any click on its view to the detail fragment's
 * hideTabHintIfVisible; the clicked view itself is ignored.
 */
package promotion.detail.presenter

import android.view.View
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteActionClickListener(
        private val fragment: PromoteDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.hideTabHintIfVisible()
    }

}
