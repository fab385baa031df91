/*
 * Passes any view click to the promotion detail activity's onBackPressed, whichever view was
 * clicked.
 */
package app.promotion.detail

import android.view.View
import com.torlanix.module.promotion.ui.v3.detailpage.PromotionDetailInfoActivity

class BackClickListener(private val activity: PromotionDetailInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
