/*
 * Applies the date picked as the start of the report period on the receipts filter screen. It
 * writes the picked date into the screen's shared year, month, day and calendar fields and shows
 * it on the start button as dd/MM/yy. It then sets fromTime to the start of that day and pushes
 * the end forward if needed. Finally it copies both bounds into filterData and rebuilds the period
 * label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ReceiptsOrderAndFilterScreen screen;

    StartDateSetListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        this.screen.year = year;
        this.screen.month = month;
        this.screen.day = day;
        this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
        this.screen.fromDateButton.setText(format.format(new Date(this.screen.calendar.getTimeInMillis())));
        // Starting at the start of the picked day keeps that whole day inside the range.
        this.screen.fromTime = ReceiptPrinter.getInstance().startOfDayMillis(this.screen.calendar.getTimeInMillis());
        // Push the end date forward when the start date passes it
        if(this.screen.fromTime > this.screen.toTime) {
            // Example: the end is on day 5 and day 10 is picked as the start, so toTime becomes
            // the end of day 10, a one-day period.
            this.screen.toTime = ReceiptPrinter.getInstance().endOfDayMillis(this.screen.fromTime);
            // The calendar still holds the picked start day, so the end button shows that same
            // day.
            this.screen.toDateButton.setText(format.format(new Date(this.screen.calendar.getTimeInMillis())));
        }

        this.screen.filterData.setFromDate(this.screen.fromTime);
        this.screen.filterData.setToDate(this.screen.toTime);
        this.screen.tycoonsLabel.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromTime) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toTime));
    }
}
