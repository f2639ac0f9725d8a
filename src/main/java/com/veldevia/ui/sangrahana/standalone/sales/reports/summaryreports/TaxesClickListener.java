/*
 * Opens the taxes list for the month shown on the tapped row. The month label is converted into
 * start and end timestamps and stored on a taxes FilterData. That filter is passed to TaxesList as
 * the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxesList;

final class TaxesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  TaxesClickListener(MonthWiseSummaryReport report)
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
    // The all-dates flag is cleared so that the filter carries only the month range set next.
    filter.setAllDates(false);
    filter.setFromDate(fromDate);
    filter.setToDate(toDate);
    this.report.startActivity(new Intent(this.report, TaxesList.class).putExtra("FILTER_DATA", filter));
  }
}
