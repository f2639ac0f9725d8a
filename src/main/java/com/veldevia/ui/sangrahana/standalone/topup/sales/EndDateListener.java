/*
 * Takes the day picked in a DatePickerDialog as the end of the screen's report period. It writes
 * into fields the screen shares with StartDateListener, keeps the start no later than the end, and
 * then pushes both bounds into filterData and the period label.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class EndDateListener
        implements DatePickerDialog.OnDateSetListener {

    EndDateListener(TopupSalesOrderAndFilterScreen topupSalesOrderAndFilterScreen) {
        screen = topupSalesOrderAndFilterScreen;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
    {
        screen.year  = year;
        screen.month = month;
        screen.day   = dayOfMonth;
        // Calendar.set with three ints changes only year, month and day and leaves the time of day
        // as it was; the picker's zero-based month passes straight through.
        screen.calendar.set(screen.year, screen.month, screen.day);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yy");
        screen.toDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
        ReceiptPrinter.getInstance();
        screen.toMillis = ReceiptPrinter.endOfDayMillis(screen.calendar.getTimeInMillis());
        // If the new end falls before the current start, the start moves to startOfDayMillis of
        // that same end day, so both buttons then show the picked date.
        if(screen.toMillis < screen.fromMillis)
        {
            ReceiptPrinter.getInstance();
            screen.fromMillis = ReceiptPrinter.startOfDayMillis(screen.toMillis);
            screen.fromDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
        }
        screen.filterData.setStartTime(screen.fromMillis);
        screen.filterData.setEndTime(screen.toMillis);
        TextView textview = screen.typeLabel;
        ReceiptPrinter.getInstance();
        String s = ReceiptPrinter.formatDate(screen, screen.fromMillis);
        ReceiptPrinter.getInstance();
        textview.setText("Chosen Period : " + s + " to " + ReceiptPrinter.formatDate(screen, screen.toMillis));
    }

    final TopupSalesOrderAndFilterScreen screen;
}
