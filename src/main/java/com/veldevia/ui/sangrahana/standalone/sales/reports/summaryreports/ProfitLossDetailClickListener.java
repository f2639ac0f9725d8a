/*
 * Opens the month profit-and-loss detail screen for the month on the tapped row. The row's month
 * label is turned into start and end timestamps, which are set on a profit-and-loss FilterData.
 * That filter is sent to MonthReportDetail as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.MonthReportDetail;

final class ProfitLossDetailClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  ProfitLossDetailClickListener(MonthWiseSummaryReport report)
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
    long fromDate = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    ReceiptPrinter.getInstance();
    long toDate = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(monthText.getText().toString()));
    FilterData filter = new FilterData();
    // This FilterData comes from the profit-and-loss package and uses its own setters: an active
    // flag plus from and to times instead of dates.
    filter.setActive(false);
    filter.setFromTime(fromDate);
    filter.setToTime(toDate);
    this.report.startActivity(new Intent(this.report, MonthReportDetail.class).putExtra("FILTER_DATA", filter));
  }
}
