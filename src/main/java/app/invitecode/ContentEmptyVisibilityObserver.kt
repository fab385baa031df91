/*
 * Switches between a content view and an empty-state view from a Boolean, so exactly one of the
 * two is visible after each update.
 */
package app.invitecode

import android.view.View
import androidx.lifecycle.Observer

class ContentEmptyVisibilityObserver(
    private val contentView: View,
    private val emptyView: View
) : Observer<Boolean> {

    override fun onChanged(empty: Boolean) {
        if (empty) {
            contentView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            contentView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }
}
