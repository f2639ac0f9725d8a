package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Handles a start date chosen in the date dialog and keeps fromDate no later than toDate.
 */
final class StartDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final OrdersOrderAndFilterScreen screen;

  StartDateSetListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // DatePicker months are zero-based, as Calendar.set expects, so they are stored unchanged. For
    // example, March arrives as 2.
    this.screen.year = paramInt1;
    this.screen.month = paramInt2;
    this.screen.day = paramInt3;
    this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
    // Day, month and a two-digit year, separated by slashes.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("dd/MM/yy");
    this.screen.fromDateButton.setText(localSimpleDateFormat.format(new Date(this.screen.calendar.getTimeInMillis())));
    // fromDate comes from startOfDayMillis of the picked date, not from the raw calendar time.
    this.screen.fromDate = ReceiptPrinter.startOfDayMillis(this.screen.calendar.getTimeInMillis());
    // Keep the end date from falling before the new start date
    if (this.screen.fromDate > this.screen.toDate)
    {
      this.screen.toDate = ReceiptPrinter.endOfDayMillis(this.screen.fromDate);
      // The to-date button is set from the calendar, which still holds the picked start date.
      this.screen.toDateButton.setText(localSimpleDateFormat.format(new Date(this.screen.calendar.getTimeInMillis())));
    }
    // filterData is updated only after any end-date adjustment, so it always gets the final pair
    // of bounds.
    this.screen.filterData.setFromDate(this.screen.fromDate);
    this.screen.filterData.setToDate(this.screen.toDate);
    this.screen.tycoonLabel.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromDate) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toDate));
  }
}
