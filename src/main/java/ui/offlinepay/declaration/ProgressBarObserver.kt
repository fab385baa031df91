/*
 * Shows the progress bar while loading is true and removes it from layout when false.
 */
package ui.offlinepay.declaration

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.views.ProgressBarView

internal class ProgressBarObserver(
    private val progressBar: ProgressBarView
) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
