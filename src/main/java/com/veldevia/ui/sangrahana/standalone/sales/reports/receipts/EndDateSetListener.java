/*
 * Applies the date picked as the end of the report period on the receipts filter screen. It writes
 * the picked date into the screen's shared year, month, day and calendar fields and shows it on
 * the end date button as dd/MM/yy. It then sets toTime to the end of that day and pulls the start
 * back if needed. Finally it copies both bounds into filterData and rebuilds the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ReceiptsOrderAndFilterScreen screen;

    EndDateSetListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        this.screen.year = year;
        this.screen.month = month;
        this.screen.day = day;
        this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
        this.screen.toDateButton.setText(format.format(new Date(this.screen.calendar.getTimeInMillis())));
        // Ending at the end of the picked day keeps that whole day inside the range.
        this.screen.toTime = ReceiptPrinter.getInstance().endOfDayMillis(this.screen.calendar.getTimeInMillis());
        // Pull the start date back when the end date falls before it
        if(this.screen.toTime < this.screen.fromTime) {
            // Example: the start is on day 10 and day 5 is picked as the end, so toTime is the end
            // of day 5 and fromTime becomes the start of day 5, a one-day period.
            this.screen.fromTime = ReceiptPrinter.getInstance().startOfDayMillis(this.screen.toTime);
            // The calendar still holds the picked end day, so the start button shows that same
            // day.
            this.screen.fromDateButton.setText(format.format(new Date(this.screen.calendar.getTimeInMillis())));
        }

        this.screen.filterData.setFromDate(this.screen.fromTime);
        this.screen.filterData.setToDate(this.screen.toTime);
        this.screen.tycoonsLabel.setText("Chosen Period : " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromTime) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toTime));
    }
}
