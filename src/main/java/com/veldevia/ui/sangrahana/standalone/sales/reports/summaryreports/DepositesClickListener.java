/*
 * Opens the deposits list for the month on the tapped row. The row's month label is converted into
 * start and end timestamps, which are stored in a withdrawals FilterData. That filter is sent to
 * DepositesListScreen as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.DepositesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.FilterData;

final class DepositesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  DepositesClickListener(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view's parent must be a TableRow that contains the month label, or the cast
    // fails.
    TextView monthText = (TextView)((TableRow)view.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    // The same label text is formatted once for the start and once for the end, so both bounds
    // come from one month.
    long fromDate = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    ReceiptPrinter.getInstance();
    long toDate = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    FilterData filter = new FilterData();
    filter.setAllDates(false);
    filter.setFromDate(fromDate);
    filter.setToDate(toDate);
    this.report.startActivity(new Intent(this.report, DepositesListScreen.class).putExtra("FILTER_DATA", filter));
  }
}
