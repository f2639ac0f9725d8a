/*
 * Date-picker callback for the end of the report period: it stores the picked day on the filter
 * screen, shows it on the end-date button in dd/MM/yy form and keeps the last moment of that day
 * as the screen's end. If the new end lies before the current start, the start is pulled to the
 * beginning of the same day, so the period shrinks to one day rather than running backward. Both
 * bounds are then written to filterData and shown in the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class EndDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final OrdersOrderAndFilterScreen screen;

  EndDateSetListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
  {
    this.screen.year = year;
    this.screen.month = month;
    this.screen.day = dayOfMonth;
    this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
    this.screen.toDateButton.setText(dateFormat.format(new Date(this.screen.calendar.getTimeInMillis())));
    this.screen.toDate = ReceiptPrinter.endOfDayMillis(this.screen.calendar.getTimeInMillis());
    // Keep the start date from falling after the new end date
    if (this.screen.toDate < this.screen.fromDate)
    {
      this.screen.fromDate = ReceiptPrinter.startOfDayMillis(this.screen.toDate);
      this.screen.fromDateButton.setText(dateFormat.format(new Date(this.screen.calendar.getTimeInMillis())));
    }
    this.screen.filterData.setFromDate(this.screen.fromDate);
    this.screen.filterData.setToDate(this.screen.toDate);
    this.screen.periodLabel.setText("Chosen Period : " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromDate) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toDate));
  }
}
