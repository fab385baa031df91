/*
 * Forwards a click to QtyLayout's static quantity handler first, then reports the clicked view to
 * ErrorReporter.
 */
package app.home.ui

import android.view.View
import app.common.core.util.ErrorReporter
import com.torlanix.ui.QtyLayout

class QtyLayoutClickListener(val qtyLayout: QtyLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        QtyLayout.onQtyClick(qtyLayout)
        ErrorReporter.handleViewClick(qtyLayout.context, view)
    }
}
