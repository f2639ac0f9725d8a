package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Sets the bill's due date from the picker. The due date is never earlier than the end of the
 * bill's own day.
 */
final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen
     */

    DatePickedListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles user selection of a date.
     *
     * @param view        the view in concern
     * @param year        the year
     * @param monthOfYear the month
     * @param dayOfMonth  the day of month
     */

    @Override
    public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

        // monthOfYear is zero-based as DatePicker gives it, which is what Calendar.set expects.
        this.screen.year = year;
        this.screen.month = monthOfYear;
        this.screen.dayOfMonth = dayOfMonth;

        /* use the selected date as due date */

        this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.dayOfMonth);

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");

        long endOfDayMillis = ReceiptPrinter.getInstance().endOfDayMillis(this.screen.calendar.getTimeInMillis());

        // The end of the picked day is compared with the bill id as a time in millis. A day before
        // the bill day falls back to the end of the bill day.
        if (endOfDayMillis < this.screen.billSession.getBillId()) {
            /* due date can not be before the bill date */
            this.screen.billSession.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(this.screen.billSession.getBillId()));
        } else {
            this.screen.billSession.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(endOfDayMillis));
        }

        this.screen.amountButton.setText(format.format(new Date(this.screen.billSession.getEffectiveId())));

    }
}
