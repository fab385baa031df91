/*
 * Observer that sets the action-bar title from the emitted promotion type: reward-point promotions
 * get their own title, and every other type, including null, gets the general promotion title.
 */
package promotion.detail.presenter

import androidx.lifecycle.Observer
import app.promotion.R
import app.promotion.dialog.PromotionType
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteTitleObserver<T>(
        private val fragment: PromoteDetailFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast to a nullable type lets a null value reach the else branch; a value that is not
        // a PromotionType throws instead.
        when (t as PromotionType?) {
            PromotionType.RewardPoint -> fragment.setActionBarTitle(R.string.strings_promote_reward_points_activity_title)
            else -> fragment.setActionBarTitle(R.string.strings_promote_promote_activity_title)
        }
    }

}
