/*
 * Shows the progress bar while the observed flag is true and removes it from the layout otherwise.
 */
package app.invitecode

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer

class ProgressBarVisibilityObserver(
    private val progressBar: ProgressBar
) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
