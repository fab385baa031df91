/*
 * Bridges footer row events to dialogs and to the footer view's nullable onDataChanged callback.
 * That callback receives whether points are used, how many, and the price they take off. Remarks
 * only show an OK dialog, and checkbox changes pass straight through. The input dialog clamps and
 * converts the entered points before calling back. When onDataChanged is unset, every change is
 * dropped.
 */
package loyalty.point.viewmodel

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.shoppingcart.callback.loyalty.LoyaltyPointItem
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterView
import java.math.BigDecimal
import shoppingcart.loyalty.ui.LoyaltyPointListener as RowListener

/**
 * Handles the footer rows: remarks open in a dialog, checkbox changes go to the footer's
 * onDataChanged, and the input box asks for the points to use (at most the usable points).
 */
class LoyaltyPointListener(
    private val footerView: LoyaltyPointFooterView,
    private val context: Context
) : RowListener {

    override fun onRemarkClick(remark: String) {
        AlertDialog.Builder(context)
            .setMessage(remark)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onPointsChecked(checked: Boolean, usablePoints: BigDecimal, price: BigDecimal) {
        // Passes the row's values unchanged; ?.invoke makes this do nothing when no callback is
        // set.
        footerView.onDataChanged?.invoke(checked, usablePoints, price)
    }

    override fun onInputClick(item: LoyaltyPointItem) {
        val input = EditText(context)
        // Digits only, without the signed flag, so the keyboard offers no minus sign.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // Prefilled with all usable points; toPlainString avoids exponent forms such as 1E+3.
        input.setText(item.usablePoints.toPlainString())
        AlertDialog.Builder(context)
            .setTitle(item.title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val points = input.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                // An empty or unparsable entry counts as zero, and the result is clamped to
                // 0..usablePoints, so entering 800 with 500 usable gives 500.
                val used = points.min(item.usablePoints).max(BigDecimal.ZERO)
                // Points deduct price in the item's ratio of price to usable points.
                val price = if (item.usablePoints.signum() == 0) BigDecimal.ZERO
                else item.price.multiply(used).divide(item.usablePoints, 0, java.math.RoundingMode.DOWN)
                // Always reports checked as true. With price 50 and 500 usable points, 123 points
                // give 50 × 123 / 500 = 12.3, rounded down to 12. Zero usable points give price
                // zero instead of dividing by zero.
                footerView.onDataChanged?.invoke(true, used, price)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
