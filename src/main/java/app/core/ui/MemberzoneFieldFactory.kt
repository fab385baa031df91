/*
 * Creates the EditText for one member profile item from its column name, column type and pick-list
 * entries. Default sets the hint, value and keyboard. For date or pick-list items it makes the
 * field unfocusable, so a tap either goes to datePickerListener or posts an EventBus event. The
 * date is read from the field's text at tap time, so later edits are honoured. While
 * datePickerListener is null, taps on date fields do nothing.
 */
package app.core.ui

import android.content.Context
import android.text.InputType
import android.widget.EditText
import app.brivanor.DatePickerListener
import com.torlanix.data.model.brivanor.VipMemberItemCommon
import com.torlanix.event.BrivanorSettingShowDialogEvent
import com.torlanix.event.BrivanorSettingDatePicker
import de.greenrobot.event.EventBus
import java.util.Calendar

/**
 * Builds the input of one member profile field. Date fields open the date picker through
 * [datePickerListener]; fields with a pick list post a [BrivanorSettingShowDialogEvent] so the
 * screen can show the list.
 */
abstract class MemberzoneFieldFactory(protected val context: Context) {
    @JvmField
    var datePickerListener: DatePickerListener? = null

    abstract fun createInput(item: VipMemberItemCommon): EditText

    /**
     * Text inputs for every field: email and phone keyboards where they fit, a tap-to-pick field
     * for dates and pick lists.
     */
    class Default(context: Context) : MemberzoneFieldFactory(context) {
        override fun createInput(item: VipMemberItemCommon): EditText {
            val input = EditText(context)
            // Falls back to the custom name when the item has no column hint.
            input.hint = item.columnHint ?: item.customName
            input.setText(item.value)
            input.isSingleLine = true
            // Columns other than email and the two phone kinds keep the default text keyboard.
            when (item.columnName) {
                VipMemberItemCommon.TYPE.EMAIL.toString() ->
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                VipMemberItemCommon.TYPE.CELLPHONE.toString(),
                VipMemberItemCommon.TYPE.LOCAL_PHONE.toString() ->
                    input.inputType = InputType.TYPE_CLASS_PHONE
            }
            // True only when display exists and has at least one drop-down entry; a null display
            // counts as no list.
            val hasPickList = !item.display?.dropDownEntities.isNullOrEmpty()
            // A field counts as a date either by its column type, in any letter case, or by being
            // the birthday column. Date wins over a pick list when both hold.
            val isDate = item.columnType.equals("Date", ignoreCase = true) ||
                item.columnName == VipMemberItemCommon.TYPE.BIRTHDAY.toString()
            if (isDate || hasPickList) {
                // Unfocusable keeps the soft keyboard closed, so the value changes only through
                // the picker or the dialog.
                input.isFocusable = false
                input.setOnClickListener { view ->
                    if (isDate) {
                        datePickerListener?.onDatePicked(datePickerFor(input, item))
                    } else {
                        EventBus.getDefault().post(BrivanorSettingShowDialogEvent(item, view))
                    }
                }
            }
            return input
        }

        /**
         * The picker starts at the field's date ("yyyy/MM/dd" or "yyyy-MM-dd"), or today when the
         * field is empty or unreadable.
         */
        private fun datePickerFor(input: EditText, item: VipMemberItemCommon): BrivanorSettingDatePicker {
            val today = Calendar.getInstance()
            // Splits on slash or dash and keeps only numeric parts. For example "2001/2/03" gives
            // [2001, 2, 3], while "2001" alone gives year 2001 with today's month and day, and
            // empty text gives today.
            val parts = input.text.toString().split('/', '-').mapNotNull { it.trim().toIntOrNull() }
            val year = parts.getOrNull(0) ?: today.get(Calendar.YEAR)
            // Calendar months count from 0, so 1 is added to match the one-based month written in
            // the text.
            val month = parts.getOrNull(1) ?: (today.get(Calendar.MONTH) + 1)
            val day = parts.getOrNull(2) ?: today.get(Calendar.DAY_OF_MONTH)
            val isBirthday = item.columnName == VipMemberItemCommon.TYPE.BIRTHDAY.toString()
            return BrivanorSettingDatePicker(input, year, month, day, isBirthday)
        }
    }
}
