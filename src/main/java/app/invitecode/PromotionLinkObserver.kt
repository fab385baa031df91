/*
 * Rebinds the button on each promotion update, so a click navigates to that promotion.
 */
package app.invitecode

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class PromotionLinkObserver(
    private val button: TextView,
    val rootView: View
) : Observer<InviteInfo> {

    override fun onChanged(promotion: InviteInfo) {
        button.setOnClickListener(PromotionNavigationClickListener(this, promotion))
    }
}
