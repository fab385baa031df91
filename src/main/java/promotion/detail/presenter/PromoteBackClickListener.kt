/*
 * Click listener that sends a view click to the activity's onBackPressed, so the view behaves like
 * the system back key.
 */
package promotion.detail.presenter

import android.view.View
import com.torlanix.module.promotion.ui.v3.PromoteActivity

class PromoteBackClickListener(
        private val activity: PromoteActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }

}
