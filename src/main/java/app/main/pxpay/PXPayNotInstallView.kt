/*
 * Builds the prompt in code as a centred vertical column: a larger title, a message, then a
 * download button and a not-now button. Both buttons use the same PayAppNotInstallClickListener
 * type, told apart only by the index each one gets. Each listener also carries the callback whose
 * methods close the dialog.
 */
package app.main.pxpay

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.main.R
import unnamed.PayAppNotInstallClickListener

/**
 * Tells the shopper PX Pay is needed but not installed, with buttons to install it or close.
 */
class PXPayNotInstallView(context: Context, callback: PXPayNotInstallCallback) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 24 dp is converted by the screen density and truncated, so at density 2.75 every side
        // gets 66 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            setText(R.string.custom_view_pxpay_not_install_title)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        addView(TextView(context).apply {
            setText(R.string.custom_view_pxpay_not_install_message)
            gravity = Gravity.CENTER
        })
        addView(Button(context).apply {
            setText(R.string.custom_view_pxpay_not_install_go_download)
            // Index 0 marks the download button, and the next-time button below passes 1.
            setOnClickListener(PayAppNotInstallClickListener(0, context, callback))
        })
        addView(Button(context).apply {
            setText(R.string.custom_view_pxpay_not_install_next_time)
            setOnClickListener(PayAppNotInstallClickListener(1, context, callback))
        })
    }
}
