/*
 * Rebinds the share button on each promotion update, so a click shares that promotion's text and
 * link.
 */
package app.invitecode

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class ShareClickObserver(
    private val shareButton: TextView,
    val rootView: View
) : Observer<InviteInfo> {

    override fun onChanged(promotion: InviteInfo) {
        shareButton.setOnClickListener(ShareClickListener(this, promotion))
    }
}
