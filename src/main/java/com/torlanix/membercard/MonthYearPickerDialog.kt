/*
 * Shows a month and year chooser in an AlertDialog and reports the choice through dateSetListener
 * when OK is pressed. onCreateDialog takes its starting values from the arguments set by
 * newInstance, or from the constructor date when those are absent, then fills two NumberPickers.
 * PickerClickListener reads the pickers' values at the moment OK is clicked, and Cancel just
 * cancels the dialog.
 */
package com.torlanix.membercard

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.torlanix.shop.s039996.R
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates

class MonthYearPickerDialog(private val date: Date = Date()) : DialogFragment() {

    /**
     * Assigned in onCreateDialog; reading either one before that throws.
     */
    private var year by Delegates.notNull<Int>()
    private var month by Delegates.notNull<Int>()

    var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity ?: throw IllegalStateException("activity can not be null")
        val dialogView = context.layoutInflater.inflate(R.layout.dialog_month_year_picker, null)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Arguments hold a 1-based month, which is lowered to the picker's 0-based index. Without
        // arguments, the year defaults to the date's year minus 25 and the month to its 0-based
        // Calendar month. For example, newInstance(1990, 5) gives year 1990 and index 4, shown as
        // "5".
        this.year = if (arguments != null && arguments!!.containsKey(
                YEAR
            )
        ) {
            arguments!!.getInt(YEAR)
        } else {
            calendar.get(Calendar.YEAR) - 25
        }
        this.month = if (arguments != null && arguments!!.containsKey(
                MONTH
            )
        ) {
            arguments!!.getInt(MONTH) - 1
        } else {
            calendar.get(Calendar.MONTH)
        }

        val pickerMonth = dialogView.findViewById<NumberPicker>(R.id.picker_year)
        pickerMonth.minValue = 0
        pickerMonth.maxValue = 11
        pickerMonth.value = month
        // The values stay 0..11 while the labels read 1..12.
        pickerMonth.displayedValues = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")

        val pickerYear = dialogView.findViewById<NumberPicker>(R.id.picker_month)
        pickerYear.minValue = 1900
        pickerYear.maxValue = 2100
        pickerYear.value = year

        return AlertDialog.Builder(requireContext()).setView(dialogView)
            .setPositiveButton(R.string.ok, PickerClickListener(pickerMonth, pickerYear, this))
            .setNegativeButton(R.string.cancel) { _, _ -> dialog?.cancel() }.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class PickerClickListener(
        private val yearPicker: NumberPicker,
        private val monthPicker: NumberPicker,
        private val dialog: MonthYearPickerDialog
    ) :
        DialogInterface.OnClickListener {
        /**
         * Does nothing when no listener is set; otherwise it passes the two picker values, with no
         * DatePicker view and the day fixed at 1.
         */
        override fun onClick(di: DialogInterface, i: Int) {
            if (dialog.dateSetListener != null) {
                dialog.dateSetListener!!.onDateSet(null, yearPicker.value, monthPicker.value, 1)
            }
        }
    }

    companion object {
        private const val YEAR = "monthYearPickerDialog.bundle.year"
        private const val MONTH = "monthYearPickerDialog.bundle.month"

        fun newInstance(year: Int, month: Int): MonthYearPickerDialog {
            val dialog = MonthYearPickerDialog()
            val arguments = Bundle()
            // A zero year or month stores neither key, so onCreateDialog falls back to the
            // constructor's default date, the current time.
            if (year != 0 && month != 0) {
                arguments.putInt(YEAR, year)
                arguments.putInt(MONTH, month)
            }
            dialog.arguments = arguments

            return dialog
        }
    }
}
