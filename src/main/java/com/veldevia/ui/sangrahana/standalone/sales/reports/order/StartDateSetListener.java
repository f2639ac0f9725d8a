package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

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
    Calendar localCalendar1 = this.screen.calendar;
    int i = this.screen.year;
    int j = this.screen.month;
    int k = this.screen.day;
    localCalendar1.set(i, j, k);
    // Day, month and a two-digit year, separated by slashes.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("dd/MM/yy");
    Button localButton1 = this.screen.fromDateButton;
    String str1 = localSimpleDateFormat.format(new Date(this.screen.calendar.getTimeInMillis()));
    localButton1.setText(str1);
    OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen2 = this.screen;
    ReceiptPrinter.getInstance();
    long l1 = this.screen.calendar.getTimeInMillis();
    // fromDate comes from startOfDayMillis of the picked date, not from the raw calendar time.
    long l2 = ReceiptPrinter.startOfDayMillis(l1);
    localOrdersOrderAndFilterScreen2.fromDate = l2;
    // Keep the end date from falling before the new start date
    if (this.screen.fromDate > this.screen.toDate)
    {
      OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen3 = this.screen;
      ReceiptPrinter.getInstance();
      long l3 = this.screen.fromDate;
      long l4 = ReceiptPrinter.endOfDayMillis(l3);
      localOrdersOrderAndFilterScreen3.toDate = l4;
      // The to-date button is set from the calendar, which still holds the picked start date.
      Button localButton2 = this.screen.toDateButton;
      String str2 = localSimpleDateFormat.format(new Date(this.screen.calendar.getTimeInMillis()));
      localButton2.setText(str2);
    }
    // filterData is updated only after any end-date adjustment, so it always gets the final pair
    // of bounds.
    FilterData localFilterData1 = this.screen.filterData;
    long l5 = this.screen.fromDate;
    localFilterData1.setFromDate(l5);
    FilterData localFilterData2 = this.screen.filterData;
    long l6 = this.screen.toDate;
    localFilterData2.setToDate(l6);
    TextView localTextView = this.screen.tycoonLabel;
    ReceiptPrinter localReceiptPrinter1 = ReceiptPrinter.getInstance();
    OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen4 = this.screen;
    long l7 = this.screen.fromDate;
    String str3 = localReceiptPrinter1.formatDate(localOrdersOrderAndFilterScreen4, l7);
    ReceiptPrinter localReceiptPrinter2 = ReceiptPrinter.getInstance();
    OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen5 = this.screen;
    long l8 = this.screen.toDate;
    String str4 = localReceiptPrinter2.formatDate(localOrdersOrderAndFilterScreen5, l8);
    localTextView.setText("Chosen Period: " + str3 + " to " + str4);
  }
}
