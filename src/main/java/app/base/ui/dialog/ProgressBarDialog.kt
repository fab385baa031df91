/*
 * A dialog whose only content is a spinning progress bar.
 */
package app.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

class ProgressBarDialog(context: Context) : Dialog(context) {

    init {
        addContentView(ProgressBar(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The transparent window background hides the dialog's usual frame, leaving just the
        // spinner.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
