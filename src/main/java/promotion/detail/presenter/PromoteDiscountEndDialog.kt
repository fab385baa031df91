/*
 * Function object that the fragment can invoke when a discount ends. It stops the refresh timer,
 * then shows an alert that cannot be cancelled, whose OK button finishes the activity.
 */
package promotion.detail.presenter

import androidx.appcompat.app.AlertDialog
import app.promotion.R
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteDiscountEndDialog(val fragment: PromoteDetailFragment) : () -> Unit {

    override fun invoke() {
        // Cancelling the timer first stops countdown refreshes from running under the dialog; the
        // ?. call skips this when no timer exists.
        fragment.refreshTimer?.cancel()

        with(AlertDialog.Builder(fragment.requireActivity())) {
            setTitle(fragment.getString(R.string.strings_promotion_discount_is_end))
            // Back presses and outside taps cannot dismiss the dialog, so the OK button is the
            // only way out.
            setCancelable(false)
            setMessage(fragment.getString(R.string.strings_promotion_discount_click_back_to_previous_page))
            setPositiveButton(fragment.getString(R.string.ok), PromoteEndDialogListener(this@PromoteDiscountEndDialog))
            show()
        }
    }
}
