/*
 * Stores a picked end date in EditOfferScheme's toDate and labels toDateButton with it. Then sets
 * toMillis from that date and, if needed, moves fromMillis so it is not after the end.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OfferEndDateListener implements DatePickerDialog.OnDateSetListener {
    final EditOfferScheme scheme;

    OfferEndDateListener(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
        scheme.toYear = year;
        scheme.toMonth = month;
        scheme.toDay = dayOfMonth;
        // Calendar.set with year, month and day keeps whatever time of day toDate already held.
        scheme.toDate.set(scheme.toYear, scheme.toMonth, scheme.toDay);
        ReceiptPrinter.getInstance();
        scheme.toDateButton.setText(ReceiptPrinter.formatDate(scheme, scheme.toDate.getTimeInMillis()));
        ReceiptPrinter.getInstance();
        // toMillis takes the value endOfDayMillis derives from toDate, not the raw millis set
        // above.
        scheme.toMillis = ReceiptPrinter.endOfDayMillis(scheme.toDate.getTimeInMillis());
        // This keeps start ≤ end. An earlier end pulls the start to the start of that day, and the
        // start button then shows the end date.
        if (scheme.toMillis < scheme.fromMillis) {
            scheme.fromMillis = ReceiptPrinter.startOfDayMillis(scheme.toMillis);
            ReceiptPrinter.getInstance();
            // The label is taken from toDate, the same day fromMillis was just moved to.
            scheme.fromDateButton.setText(ReceiptPrinter.formatDate(scheme, scheme.toDate.getTimeInMillis()));
        }
    }
}
