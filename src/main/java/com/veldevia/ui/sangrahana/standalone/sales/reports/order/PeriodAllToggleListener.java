/*
 * Checked-change handler for the all-periods switch on the filter screen. Checking it marks all
 * dates in filterData, hides the period row and labels the period All. Unchecking it first copies
 * the screen's current from and to values back into filterData, then shows the row and labels that
 * range, so a range picked earlier comes back into effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PeriodAllToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final OrdersOrderAndFilterScreen screen;

  PeriodAllToggleListener(OrdersOrderAndFilterScreen screen)
  {
    this.screen = screen;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.screen.filterData.setAllDates(isChecked);
    if (isChecked)
    {
      this.screen.periodRow.setVisibility(View.GONE);
      this.screen.periodLabel.setText("Chosen Period : All");
      return;
    }
    this.screen.filterData.setFromDate(this.screen.fromDate);
    this.screen.filterData.setToDate(this.screen.toDate);
    this.screen.periodRow.setVisibility(View.VISIBLE);
    this.screen.periodLabel.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromDate) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toDate));
  }
}
