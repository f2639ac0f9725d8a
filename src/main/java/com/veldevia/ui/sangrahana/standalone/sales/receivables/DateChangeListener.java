/*
 * Copies each date the DatePicker reports into the activity's shared Calendar and recomputes
 * dateMillis from it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangeListener implements android.widget.DatePicker.OnDateChangedListener {

    final SalesBillSubmit activity;

    DateChangeListener(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    public final void onDateChanged(DatePicker view, int year, int month, int day)
    {
        // Only day, month and year change, so the Calendar keeps its time of day. The month is
        // zero-based as DatePicker gives it, so 0 is January.
        activity.calendar.set(Calendar.DAY_OF_MONTH, day);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.YEAR, year);
        // Calendar recomputes its fields only when getTimeInMillis is called, so the three set
        // calls above can come in any order.
        activity.dateMillis = activity.calendar.getTimeInMillis();
    }
}
