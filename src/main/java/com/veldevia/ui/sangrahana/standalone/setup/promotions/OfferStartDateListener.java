/*
 * Stores a picked start date in EditOfferScheme's fromDate and labels fromDateButton with it. Then
 * sets fromMillis and moves toMillis forward if the start now lies after the end.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OfferStartDateListener implements DatePickerDialog.OnDateSetListener {
    final EditOfferScheme scheme;

    OfferStartDateListener(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
        scheme.fromYear = year;
        scheme.fromMonth = month;
        scheme.fromDay = dayOfMonth;
        scheme.fromDate.set(scheme.fromYear, scheme.fromMonth, scheme.fromDay);
        Button button = scheme.fromDateButton;
        ReceiptPrinter.getInstance();
        button.setText(ReceiptPrinter.formatDate(scheme, scheme.fromDate.getTimeInMillis()));
        ReceiptPrinter.getInstance();
        // fromMillis is the value startOfDayMillis derives from fromDate's millis.
        scheme.fromMillis = ReceiptPrinter.startOfDayMillis(scheme.fromDate.getTimeInMillis());
        // Unlike the end-date listener, the end is set to exactly fromMillis, with no end-of-day
        // adjustment. For example, picking a start after the current end leaves toMillis equal to
        // the new fromMillis.
        if (scheme.fromMillis > scheme.toMillis) {
            scheme.toMillis = scheme.fromMillis;
            Button button1 = scheme.toDateButton;
            ReceiptPrinter.getInstance();
            button1.setText(ReceiptPrinter.formatDate(scheme, scheme.fromDate.getTimeInMillis()));
        }
    }
}
