/*
 * Takes the day picked in a DatePickerDialog as the start of the screen's report period. It writes
 * into fields the screen shares with EndDateListener, keeps the end no earlier than the start, and
 * then pushes both bounds into filterData and the period label.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class StartDateListener
        implements DatePickerDialog.OnDateSetListener {

    StartDateListener(TopupSalesOrderAndFilterScreen topupSalesOrderAndFilterScreen) {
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
        screen.fromDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
        ReceiptPrinter.getInstance();
        screen.fromMillis = ReceiptPrinter.startOfDayMillis(screen.calendar.getTimeInMillis());
        // If the new start falls after the current end, the end moves to endOfDayMillis of that
        // same start day, so both buttons then show the picked date.
        if(screen.fromMillis > screen.toMillis)
        {
            ReceiptPrinter.getInstance();
            screen.toMillis = ReceiptPrinter.endOfDayMillis(screen.fromMillis);
            screen.toDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
        }
        screen.filterData.setStartTime(screen.fromMillis);
        screen.filterData.setEndTime(screen.toMillis);
        TextView textview = screen.typeLabel;
        ReceiptPrinter.getInstance();
        String s = ReceiptPrinter.formatDate(screen, screen.fromMillis);
        ReceiptPrinter.getInstance();
        textview.setText("Chosen Period: " + s + " to " + ReceiptPrinter.formatDate(screen, screen.toMillis));
    }

    final TopupSalesOrderAndFilterScreen screen;
}
