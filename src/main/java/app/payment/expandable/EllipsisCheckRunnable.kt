/*
 * Turns a CompactPaymentView's toggle on only when the text view's last line is ellipsized;
 * otherwise setIsExpandable(false) hides the icon and collapses. It reads textView.layout, so run
 * it after layout.
 */
package app.payment.expandable

import android.widget.TextView

internal class EllipsisCheckRunnable(
        private val textView: TextView,
        private val expandableView: CompactPaymentView,
        text: String) : Runnable {

    override fun run() {
        val layout = textView.layout
        val lines = textView.lineCount
        val lineEllipses = layout.getEllipsisCount(lines - 1)
        if (lineEllipses > 0) {
            // found ellipsis
            expandableView.setIsExpandable(true)
        } else {
            expandableView.setIsExpandable(false)
        }
    }
}
