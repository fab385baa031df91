/*
 * Wraps DatePickerDialog so callers pass Calendars and get a plain three-int callback: the
 * constructor seeds the picker from selectedDate, bounds it with minDate and maxDate as epoch
 * milliseconds, and forwards each confirmed date unchanged to the listener.
 */
package widget.picker.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog limited to a date range, starting at the selected date; the picked date
 * goes to the listener (month 0-based, as in Calendar). A theme or title of -1 keeps the default.
 */
public class CalendarPickerDialog extends DatePickerDialog {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int dayOfMonth);
    }

    public CalendarPickerDialog(Context context, int themeResId, int titleResId, final OnDatePickedListener listener,
                                Calendar selectedDate, Calendar minDate, Calendar maxDate) {
        // A theme of 0 makes DatePickerDialog take its default theme from the context.
        super(context, themeResId == -1 ? 0 : themeResId, new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        listener.onDatePicked(year, month, dayOfMonth);
                    }
                },
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // The bounds are the Calendars' instants in milliseconds, set on the picker after super
        // has fixed the starting date.
        getDatePicker().setMinDate(minDate.getTimeInMillis());
        getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        if (titleResId != -1) {
            setTitle(titleResId);
        }
    }
}
