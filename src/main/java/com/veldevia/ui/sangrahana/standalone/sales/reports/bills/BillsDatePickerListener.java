/*
 * Handles a start date picked in a date picker dialog. It copies the date onto
 * BillsOrderAndFilterScreen and shows it on the from-date button. It then updates the screen's
 * from/to range, its filter data and its summary label. It writes straight into the screen's
 * package-visible fields, so those must be set up before the dialog can fire.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class BillsDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final BillsOrderAndFilterScreen screen;

    BillsDatePickerListener(BillsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        screen.year = year;
        screen.month = monthOfYear;
        screen.day = dayOfMonth;
        // The picker gives a zero-based monthOfYear, which is what Calendar.set expects, so
        // monthOfYear 2 is shown as 03 by the dd/MM/yy pattern below.
        screen.calendar.set(screen.year, screen.month, screen.day);
        SimpleDateFormat formatSdf = new SimpleDateFormat("dd/MM/yy");
        screen.fromDateButton.setText(formatSdf.format(new Date(screen.calendar.getTimeInMillis())));
        screen.fromDate = ReceiptPrinter.getInstance().startOfDayMillis(screen.calendar.getTimeInMillis());
        // Keeps the range from inverting: if the new start falls after the current end, the end
        // moves to the close of the start day, and the to-date button then shows the chosen date.
        if (screen.fromDate > screen.toDate) {
            screen.toDate = ReceiptPrinter.getInstance().endOfDayMillis(screen.fromDate);
            screen.toDateButton.setText(formatSdf.format(new Date(screen.calendar.getTimeInMillis())));
        }
        screen.filterData.setDateFrom(screen.fromDate);
        screen.filterData.setDateTo(screen.toDate);
        TextView textView = screen.agentsSummary;
        String fromText = ReceiptPrinter.getInstance().formatDate(screen, screen.fromDate);
        textView.setText("Chosen Period: " + fromText + " to " + ReceiptPrinter.getInstance().formatDate(screen, screen.toDate));
    }
}
