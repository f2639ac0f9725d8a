package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Switch for "all periods". The checked state goes to filterData before the row and label change.
 */
final class PeriodAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  PeriodAllToggleListener(OrdersOrderAndFilterScreen paramOrdersOrderAndFilterScreen)
  {
    this.screen = paramOrdersOrderAndFilterScreen;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    FilterData localFilterData = this.screen.filterData;
    boolean bool1 = paramBoolean;
    localFilterData.setAllDates(bool1);
    // When checked, the date row is set to GONE (8) and the label reads All. fromDate and toDate
    // are kept, so unchecking restores them.
    if (paramBoolean)
    {
      this.screen.tycoonRow.setVisibility(8);
      this.screen.tycoonLabel.setText("Chosen Period : All");
      return;
    }
    // When unchecked, the saved bounds go back to filterData and the row is made VISIBLE (0)
    // again.
    FilterData localFilterData1 = this.screen.filterData;
    long l1 = this.screen.fromDate;
    localFilterData1.setFromDate(l1);
    FilterData localFilterData2 = this.screen.filterData;
    long l2 = this.screen.toDate;
    localFilterData2.setToDate(l2);
    this.screen.tycoonRow.setVisibility(0);
    TextView localTextView = this.screen.tycoonLabel;
    ReceiptPrinter localReceiptPrinter1 = ReceiptPrinter.getInstance();
    OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen1 = this.screen;
    long l3 = this.screen.fromDate;
    String str1 = localReceiptPrinter1.formatDate(localOrdersOrderAndFilterScreen1, l3);
    ReceiptPrinter localReceiptPrinter2 = ReceiptPrinter.getInstance();
    OrdersOrderAndFilterScreen localOrdersOrderAndFilterScreen2 = this.screen;
    long l4 = this.screen.toDate;
    String str2 = localReceiptPrinter2.formatDate(localOrdersOrderAndFilterScreen2, l4);
    localTextView.setText("Chosen Period: " + str1 + " to " + str2);
  }
}
