/*
 * Opens the commodity-wise sales screen limited to the month shown on the tapped row. The row's
 * month label goes through MonthWiseSummaryReport.formatMonthYear and the ReceiptPrinter
 * month-start and month-end helpers, and the resulting bounds are put into a sales FilterData.
 * That filter travels to CommodityWiseSales as the FILTER_DATA intent extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.CommodityWiseSales;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.FilterData;

final class CommoditySalesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  CommoditySalesClickListener(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view must sit directly inside a TableRow that also holds the month TextView;
    // otherwise the cast or the lookup fails.
    String month = ((TextView)((TableRow)view.getParent()).findViewById(2131493621)).getText().toString();
    ReceiptPrinter.getInstance();
    long fromDate = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(month));
    ReceiptPrinter.getInstance();
    long toDate = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(month));
    FilterData filter = new FilterData();
    // The all-dates flag is cleared so that the filter carries only this month's range.
    filter.setDateAll(false);
    filter.setFromDate(fromDate);
    filter.setToDate(toDate);
    this.report.startActivity(new Intent(this.report, CommodityWiseSales.class).putExtra("FILTER_DATA", filter));
  }
}
