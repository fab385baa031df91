/*
 * A dialog fragment that opens a calendar picker and writes the chosen date into dateEditText as
 * yyyy/MM/dd. newInstance stores an optional 1-based date and a hasMax flag in the arguments.
 * onCreateDialog turns these into a selected date with a 0-based month and sets the allowed range
 * from 1900-01-01 to either 2100-01-01 or yesterday. It registers this fragment as the picker's
 * listener. The caller must set dateEditText; while it is null, a picked date is dropped.
 */
package com.torlanix.membercard;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import widget.picker.date.CalendarPickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment implements CalendarPickerDialog.OnDatePickedListener {

    private static final String BUNDLE_KEY_PREFIX = "datepickerfragment.bundle.";
    private static final String BUNDLE_KEY_YEAR = BUNDLE_KEY_PREFIX + "year";
    private static final String BUNDLE_KEY_MONTH = BUNDLE_KEY_PREFIX + "month";
    private static final String BUNDLE_KEY_DAY = BUNDLE_KEY_PREFIX + "day";
    private static final String BUNDLE_KEY_HAS_MAX = BUNDLE_KEY_PREFIX + "has.max";

    public EditText dateEditText;

    public static DatePickerFragment newInstance(int year, int month, int day, boolean hasMax) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();

        // A zero in any part stores no date at all, so (1990, 5, 0) makes the dialog fall back to
        // all three defaults.
        if (year == 0 || month == 0 || day == 0) {
            //            DO Nothing
        } else {
            args.putInt(BUNDLE_KEY_YEAR, year);
            args.putInt(BUNDLE_KEY_MONTH, month);
            args.putInt(BUNDLE_KEY_DAY, day);
        }

        args.putBoolean(BUNDLE_KEY_HAS_MAX, hasMax);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the picked date into the field this picker was opened for.
     */
    @Override
    public void onDatePicked(int year, int month, int dayOfMonth) {
        if (dateEditText != null) {
            // The picker month is 0-based, so year 1995, month 2, day 7 becomes "1995/03/07".
            // Locale.US keeps the digits ASCII.
            dateEditText.setText(String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, dayOfMonth));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Calendar c = Calendar.getInstance();

        // Each part missing from the arguments falls back to today's month and day, 25 years back.
        int defaultYear = c.get(Calendar.YEAR) - 25;
        int defaultMonth = c.get(Calendar.MONTH);
        int defaultDay = c.get(Calendar.DAY_OF_MONTH);

        int year = defaultYear, month = defaultMonth, day = defaultDay;

        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_YEAR)) {
            year = getArguments().getInt(BUNDLE_KEY_YEAR);
        }
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_MONTH)) {
            // The stored month is 1-based, so this converts it to Calendar's 0-based form; for
            // example, 12 becomes 11.
            month = getArguments().getInt(BUNDLE_KEY_MONTH) - 1;
        }
        if (getArguments() != null && getArguments().containsKey(BUNDLE_KEY_DAY)) {
            day = getArguments().getInt(BUNDLE_KEY_DAY);
        }

        FragmentActivity context = getActivity();
        GregorianCalendar defaultDate = new GregorianCalendar(1980, 0, 1);
        Calendar minDate = new GregorianCalendar(1900, 0, 1);
        Calendar maxDate = new GregorianCalendar(2100, 0, 1);
        // GregorianCalendar is lenient by default, so an out-of-range day rolls over; (2001, 1,
        // 30) becomes 2 March 2001.
        Calendar selectedDate = new GregorianCalendar(year, month, day);

        // MyPref 可以不限制日期，但是會員卡管理的必需，從現在到之前不能含括今天
        Calendar today = Calendar.getInstance();
        // The flag caps the range at yesterday, so today itself cannot be picked.
        today.add(Calendar.DAY_OF_MONTH, -1);

        if ((getArguments() != null && getArguments().containsKey(BUNDLE_KEY_HAS_MAX))
                && getArguments().getBoolean(BUNDLE_KEY_HAS_MAX)) {

            int currentYear = today.get(Calendar.YEAR);
            int currentMonth = today.get(Calendar.MONTH);
            int currentDay = today.get(Calendar.DAY_OF_MONTH);
            // The cap is rebuilt from the year, month and day fields so it falls at midnight, not
            // at the current time held by today.
            final GregorianCalendar yesterday = new GregorianCalendar(currentYear, currentMonth, currentDay);

            maxDate = yesterday;
        }

        // Create the date picker dialog and return it

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }

        // The check compares epoch milliseconds, so an equal minimum and maximum is also rejected.
        if ((maxDate.getTime().getTime() - minDate.getTime().getTime()) <= 0) {
            throw new IllegalArgumentException("Max date is not after Min date");
        }

        return new CalendarPickerDialog(context, -1, -1, this,
                selectedDate,
                minDate,
                maxDate);
    }

}
