/*
 * Shows the progress bar while the observed loading flag is true and sets it GONE otherwise.
 */
package app.productfilter

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer

internal class ProgressBarObserver(
        private val progressBar: ProgressBar
) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
