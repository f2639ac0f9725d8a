package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.CommodityWiseSales;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.FilterData;

/**
 * Opens commodity-wise sales for the month shown in the clicked row.
 */
final class CommoditySalesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  CommoditySalesClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The label text is read once and reused for both bounds; the parent must be a TableRow or the
    // cast throws.
    String str = ((TextView)((TableRow)paramView.getParent()).findViewById(2131493621)).getText().toString();
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    long l1 = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(str));
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport2 = this.localMonthWiseSummaryReport;
    long l2 = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(str));
    FilterData localFilterData = new FilterData();
    // This FilterData names its all-dates flag setDateAll; clearing it lets the month range apply.
    localFilterData.setDateAll(false);
    localFilterData.setFromDate(l1);
    localFilterData.setToDate(l2);
    this.localMonthWiseSummaryReport.startActivity(new Intent(this.localMonthWiseSummaryReport, CommodityWiseSales.class).putExtra("FILTER_DATA", localFilterData));
  }
}
