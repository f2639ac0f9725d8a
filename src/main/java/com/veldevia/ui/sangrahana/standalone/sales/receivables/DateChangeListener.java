package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.DatePicker;

final class DateChangeListener implements android.widget.DatePicker.OnDateChangedListener {

    final SalesBillSubmit activity;

    DateChangeListener(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    /**
     * The month arrives zero-based, as Calendar expects. Other calendar fields, such as the time
     * of day, keep their values.
     */
    public final void onDateChanged(DatePicker view, int year, int month, int day)
    {
        activity.calendar.set(5, day);
        activity.calendar.set(2, month);
        activity.calendar.set(1, year);
        activity.dateMillis = activity.calendar.getTimeInMillis();
    }
}
