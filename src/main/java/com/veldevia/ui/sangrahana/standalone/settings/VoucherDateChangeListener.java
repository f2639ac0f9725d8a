package com.veldevia.ui.sangrahana.standalone.settings;

import android.widget.DatePicker;

/**
 * Copies the picker's date into the edit screen's calendar and keeps the time of day.
 */
final class VoucherDateChangeListener implements DatePicker.OnDateChangedListener {
    VoucherDateChangeListener(VoucherSettingEditScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth)
    {
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. Month is zero-based, as the
        // picker delivers it.
        screen.calendar.set(5, dayOfMonth);
        screen.calendar.set(2, month);
        screen.calendar.set(1, year);
        // originalMillis follows every change, so saving uses the last date picked.
        screen.originalMillis = screen.calendar.getTimeInMillis();
    }

    final VoucherSettingEditScreen screen;
}
