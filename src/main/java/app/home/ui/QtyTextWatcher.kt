/*
 * Keeps a QtyLayout's quantity field between 1 and maxQty as the user types. Only onTextChanged
 * acts: it strips a leading zero, clamps values out of range and signals onQtyCorrected, and
 * otherwise reports the number through onQtyChanged.
 */
package app.home.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.torlanix.shop.s039996.R
import app.prompt.AppUtils
import com.torlanix.ui.QtyLayout

class QtyTextWatcher(val qtyLayout: QtyLayout) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    @SuppressLint("StringFormatInvalid")
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text or a zero maximum is left alone, so the field can be cleared while editing.
        if (s.isEmpty() || qtyLayout.maxQty == 0) {
            return
        }

        // Strip a leading zero; the resulting text change triggers this watcher again
        if (s.length > 1 && s.startsWith("0")) {
            val origin = s.subSequence(1, s.length)
            QtyLayout.getQtyEditText(qtyLayout).setText(origin.toString())
            return
        }

        // Text that does not fit an Int, such as too many digits, makes toInt throw.
        val qtyNumber = QtyLayout.getQtyEditText(qtyLayout).text.toString().toInt()

        when {
            qtyNumber < 1 -> {
                QtyLayout.getQtyEditText(qtyLayout).setText(1.toString())
                qtyLayout.onQtyCorrected()
            }
            // Example: maxQty 5 and typed 8 sets the text to 5 and shows a toast; the change
            // re-enters this watcher, which then calls onQtyChanged(5).
            qtyNumber > qtyLayout.maxQty -> {
                QtyLayout.getQtyEditText(qtyLayout).setText(qtyLayout.maxQty.toString())
                qtyLayout.onQtyCorrected()
                AppUtils.showShortToast(qtyLayout.context,
                        qtyLayout.context.getString(R.string.add_cart_supply_equals_max_quantity, qtyLayout.maxQty.toString()))
            }
            else -> {
                qtyLayout.onQtyChanged(qtyNumber)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
