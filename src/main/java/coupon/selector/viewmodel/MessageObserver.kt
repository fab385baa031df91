/*
 * Shows each ErrorMessage in a dialog built from the view's context, with a null listener, so
 * clicking runs no extra code.
 */
package coupon.selector.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.ui.theme.showNoCancelDialog

internal class MessageObserver(private val view: View) : Observer<ErrorMessage> {
    override fun onChanged(errorMessage: ErrorMessage) {
        showNoCancelDialog(
                context = view.context,
                message = errorMessage.message,
                listener = null
        )
    }
}
