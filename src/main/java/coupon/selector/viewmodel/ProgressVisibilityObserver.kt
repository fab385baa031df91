/*
 * Maps the loading flag to the progress bar. True shows it, and false sets GONE so the bar takes
 * no layout space.
 */
package coupon.selector.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.views.ProgressBarView

internal class ProgressVisibilityObserver(private val progressBar: ProgressBarView) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        progressBar.visibility = when (t) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
