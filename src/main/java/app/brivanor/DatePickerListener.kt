/*
 * Single-method callback that passes the implementer a BrivanorSettingDatePicker.
 */
package app.brivanor

import com.torlanix.event.BrivanorSettingDatePicker

interface DatePickerListener {
    fun onDatePicked(datePicker: BrivanorSettingDatePicker)
}
