/*
 * Takes a date chosen in a picker and stores it on the AddDiscountScheme screen. It shows that
 * date on the screen's end-date button and sets endTime from it. It then checks the result against
 * the screen's startTime.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddSchemeStartDateListener implements DatePickerDialog.OnDateSetListener {
    final AddDiscountScheme scheme;

    AddSchemeStartDateListener(AddDiscountScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
        // The picked year, month and day are kept on the screen, and its calendar is set from
        // them. DatePicker and Calendar both count months from zero, so the month needs no
        // adjusting.
        scheme.year = year;
        scheme.month = month;
        scheme.day = dayOfMonth;
        scheme.calendar.set(scheme.year, scheme.month, scheme.day);
        Button button = scheme.endDateButton;
        ReceiptPrinter.getInstance();
        button.setText(ReceiptPrinter.formatDate(scheme, scheme.calendar.getTimeInMillis()));
        ReceiptPrinter.getInstance();
        // endTime is not the raw calendar millis; it is the value ReceiptPrinter.endOfDayMillis
        // derives from them.
        scheme.endTime = ReceiptPrinter.endOfDayMillis(scheme.calendar.getTimeInMillis());
        // This keeps start ≤ end. An earlier end pulls startTime to the start of that day and relabels
        // the start button.
        if (scheme.endTime < scheme.startTime) {
            scheme.startTime = ReceiptPrinter.startOfDayMillis(scheme.endTime);
            Button button1 = scheme.startDateButton;
            ReceiptPrinter.getInstance();
            // The label comes from the same calendar, so the start button shows the day just
            // picked.
            button1.setText(ReceiptPrinter.formatDate(scheme, scheme.calendar.getTimeInMillis()));
        }
    }
}
