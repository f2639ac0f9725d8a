package com.veldevia.ui.sangrahana.standalone.settings;

import android.widget.DatePicker;

/**
 * Copies the picker's date into the edit screen's calendar and keeps the time of day.
 */
final class VoucherDateChangeListener implements DatePicker.OnDateChangedListener {
    VoucherDateChangeListener(VoucherSettingEditScreen vouchersettingeditscreen)
    {
        super();
        screen = vouchersettingeditscreen;
    }

    @Override
    public final void onDateChanged(DatePicker datepicker, int i, int j, int k)
    {
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. Month is zero-based, as the
        // picker delivers it.
        screen.calendar.set(5, k);
        screen.calendar.set(2, j);
        screen.calendar.set(1, i);
        // originalMillis follows every change, so saving uses the last date picked.
        screen.originalMillis = screen.calendar.getTimeInMillis();
    }

    final VoucherSettingEditScreen screen;
}
