/*
 * Carries an EditText together with a year, month, day and birthday flag, all set by the
 * constructor. The values are stored exactly as passed, with no range checks.
 */
package com.torlanix.event;

import android.widget.EditText;

public class BrivanorSettingDatePicker {
    public EditText view;
    public int year;
    public int month;
    public int day;
    public boolean isBirthday;

    public BrivanorSettingDatePicker(EditText view, int year, int month, int day, boolean isBirthday) {
        this.view = view;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isBirthday = isBirthday;
    }
}
