package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Applies the date picked for the range start.
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final DashboardDateSelection selection;

    DateSetListener(DashboardDateSelection selection)
    {
        this.selection = selection;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int _year, int _month, int _day)
    {
        selection.year = _year;
        selection.month = _month;
        selection.day = _day;
        // DatePicker months are 0-based, the same as Calendar.set expects, so _month is passed
        // through unchanged.
        selection.calendar.set(selection.year, selection.month, selection.day);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        // java.sql.Date extends java.util.Date, so SimpleDateFormat can format it, day first with
        // a two-digit year.
        selection.fromButton.setText(dateFormat.format(new Date(selection.calendar.getTimeInMillis())));
	ReceiptPrinter.getInstance();
	selection.startOfDayMillis = ReceiptPrinter.startOfDayMillis(selection.calendar.getTimeInMillis());
        // keep the end date from falling before the newly chosen start date
        if(selection.startOfDayMillis > selection.endOfDayMillis)
        {
            // The end moves to the end of the chosen day, and the To button then shows the same
            // date as the From button.
            selection.endOfDayMillis = ReceiptPrinter.endOfDayMillis(selection.startOfDayMillis);
            selection.toButton.setText(dateFormat.format(new Date(selection.calendar.getTimeInMillis())));
        }
    }
}
