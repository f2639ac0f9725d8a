/*
 * Receives the start date from a date picker and stores it in the screen's year, month, day and
 * calendar fields. It shows the date on the from-date button as dd/MM/yy and saves a start-of-day
 * time in fromMillis.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final ClientSalesBillsScreen screen ;

    StartDateSetListener(final ClientSalesBillsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        this.screen.year = year;
        // monthOfYear counts from 0, as Calendar.set expects, so monthOfYear 2 shows as 03 on the
        // button.
        this.screen.month = monthOfYear;
        this.screen.dayOfMonth = dayOfMonth;
        this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.dayOfMonth);
        final SimpleDateFormat dateFmt = new SimpleDateFormat("dd/MM/yy");
        this.screen.fromDateButton.setText(dateFmt.format(new Date(this.screen.calendar.getTimeInMillis())));
        final ClientSalesBillsScreen billsScreen = this.screen;
        ReceiptPrinter.getInstance();
        billsScreen.fromMillis = ReceiptPrinter.startOfDayMillis(this.screen.calendar.getTimeInMillis());
    }
}
