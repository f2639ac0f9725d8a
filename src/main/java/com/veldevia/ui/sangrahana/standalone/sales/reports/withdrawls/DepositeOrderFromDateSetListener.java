/*
 * Applies a start date picked in the date dialog to the filter screen. It records the picked day,
 * shows it on the from button as dd/MM/yy, and stores startOfDayMillis of that day as fromDate. It
 * then keeps the range ordered by moving toDate when needed, copies both ends into the filter data
 * and rewrites the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class DepositeOrderFromDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderFromDateSetListener(DepositeOrderAndFilterScreen depositeOrderAndFilterScreen) {
        this.screen = depositeOrderAndFilterScreen;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.screen.year = year;
        this.screen.month = monthOfYear;
        this.screen.day = dayOfMonth;
        // Calendar.set with year, month and day leaves the other fields of c unchanged. The
        // picker's month is zero-based, as Calendar's is, so it is passed through as is.
        this.screen.c.set(this.screen.year, this.screen.month, this.screen.day);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        this.screen.fromDateButton.setText(formatter.format(new Date(this.screen.c.getTimeInMillis())));
        DepositeOrderAndFilterScreen depositeOrderAndFilterScreen = this.screen;
        ReceiptPrinter.getInstance();
        depositeOrderAndFilterScreen.fromDate = ReceiptPrinter.startOfDayMillis(this.screen.c.getTimeInMillis());
        // Push the end date forward when the start date passes it
        if (this.screen.fromDate > this.screen.toDate) {
            depositeOrderAndFilterScreen = this.screen;
            ReceiptPrinter.getInstance();
            // Example: toDate falls on the 5th and the user picks the 9th, so the new fromDate is
            // greater. toDate becomes endOfDayMillis of the new fromDate, and the to button also
            // shows the 9th, since c still holds the picked day.
            depositeOrderAndFilterScreen.toDate = ReceiptPrinter.endOfDayMillis(this.screen.fromDate);
            this.screen.toDateButton.setText(formatter.format(new Date(this.screen.c.getTimeInMillis())));
        }
        // Both ends are copied into the filter even when only one changed, so the filter matches
        // the screen after every pick.
        this.screen.filterData.setFromDate(this.screen.fromDate);
        this.screen.filterData.setToDate(this.screen.toDate);
        TextView textView = this.screen.allText;
        StringBuilder stringBuilder = new StringBuilder("Chosen Period: ");
        ReceiptPrinter.getInstance();
        String format = ReceiptPrinter.formatDate(this.screen, this.screen.fromDate);
        ReceiptPrinter.getInstance();
        textView.setText(stringBuilder.append(format).append(" to ").append(ReceiptPrinter.formatDate(this.screen, this.screen.toDate)).toString());
    }
}
