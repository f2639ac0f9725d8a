/*
 * Handles the date chosen in the dashboard's end-date picker. It copies year, month and day onto
 * the shared selection screen and moves the screen's calendar to that day. It then shows the day
 * as dd/MM/yy on the to button and sets the screen's end bound through ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class DashboardDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DashboardDateSelection screen;

    DashboardDateSetListener(DashboardDateSelection screen) {
        this.screen = screen;
    }


    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        screen.year = year;
        screen.month = month;
        screen.day = day;
        // DatePicker months are zero-based like Calendar's, so they pass straight in; set leaves
        // the calendar's time of day as it was.
        screen.calendar.set(screen.year, screen.month, screen.day);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
        screen.toButton.setText(format.format(new Date(screen.calendar.getTimeInMillis())));
        screen.endOfDayMillis = ReceiptPrinter.getInstance().endOfDayMillis(screen.calendar.getTimeInMillis());
        // If the new end lies before the current start, the start is moved to the beginning of the
        // same day so the range is never reversed.
        if (screen.endOfDayMillis < screen.startOfDayMillis) {
            screen.startOfDayMillis = ReceiptPrinter.getInstance().startOfDayMillis(screen.endOfDayMillis);
            screen.fromButton.setText(format.format(new Date(screen.calendar.getTimeInMillis())));
        }

    }

}
