/*
 * Applies an end date picked in the date dialog to the filter screen. It records the picked day,
 * shows it on the to button as dd/MM/yy, and stores endOfDayMillis of that day as toDate. It pulls
 * fromDate back when the range would be reversed, then copies both ends into the filter data and
 * rewrites the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class DepositeOrderToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderToDateSetListener(DepositeOrderAndFilterScreen depositeOrderAndFilterScreen) {
        this.screen = depositeOrderAndFilterScreen;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.screen.year = year;
        this.screen.month = monthOfYear;
        this.screen.day = dayOfMonth;
        // Only year, month and day of c are set, so its other fields stay as they were. The
        // zero-based picker month matches Calendar's month numbering.
        this.screen.c.set(this.screen.year, this.screen.month, this.screen.day);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        this.screen.toDateButton.setText(formatter.format(new Date(this.screen.c.getTimeInMillis())));
        DepositeOrderAndFilterScreen depositeOrderAndFilterScreen = this.screen;
        ReceiptPrinter.getInstance();
        depositeOrderAndFilterScreen.toDate = ReceiptPrinter.endOfDayMillis(this.screen.c.getTimeInMillis());
        // Pull the start date back when the end date falls before it
        if (this.screen.toDate < this.screen.fromDate) {
            depositeOrderAndFilterScreen = this.screen;
            ReceiptPrinter.getInstance();
            // Example: fromDate is on the 9th and the user picks the 5th as the end, so toDate is
            // smaller. fromDate becomes startOfDayMillis of toDate, and the from button shows the
            // 5th, the day still held in c.
            depositeOrderAndFilterScreen.fromDate = ReceiptPrinter.startOfDayMillis(this.screen.toDate);
            this.screen.fromDateButton.setText(formatter.format(new Date(this.screen.c.getTimeInMillis())));
        }
        // Both ends are written to the filter on every pick, so it always matches the buttons and
        // the label.
        this.screen.filterData.setFromDate(this.screen.fromDate);
        this.screen.filterData.setToDate(this.screen.toDate);
        TextView textView = this.screen.allText;
        StringBuilder stringBuilder = new StringBuilder("Chosen Period : ");
        ReceiptPrinter.getInstance();
        String format = ReceiptPrinter.formatDate(this.screen, this.screen.fromDate);
        ReceiptPrinter.getInstance();
        textView.setText(stringBuilder.append(format).append(" to ").append(ReceiptPrinter.formatDate(this.screen, this.screen.toDate)).toString());
    }
}
