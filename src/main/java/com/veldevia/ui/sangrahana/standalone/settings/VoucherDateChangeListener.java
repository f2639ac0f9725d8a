/*
 * Writes a date chosen in a DatePicker into the edit screen's calendar and records the resulting
 * time in originalMillis, which VoucherSaveListener later saves through setLastUpdated.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.widget.DatePicker;

import java.util.Calendar;

final class VoucherDateChangeListener implements DatePicker.OnDateChangedListener {
    VoucherDateChangeListener(VoucherSettingEditScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth)
    {
        // Month is zero-based, as the picker delivers it.
        screen.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        screen.calendar.set(Calendar.MONTH, month);
        screen.calendar.set(Calendar.YEAR, year);
        // Only day, month and year are replaced, so originalMillis keeps the calendar's existing
        // time of day.
        screen.originalMillis = screen.calendar.getTimeInMillis();
    }

    final VoucherSettingEditScreen screen;
}
