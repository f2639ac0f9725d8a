package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.DepositesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls.FilterData;

/**
 * Opens the deposits list for the month shown in the clicked row; unlike the expenses listener, no
 * status selection is set.
 */
final class DepositesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  DepositesClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The clicked view's parent must be a TableRow, or the cast throws before anything is opened.
    TextView localTextView = (TextView)((TableRow)paramView.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    // Start and end are both derived from the one month label, so the range covers only that row.
    long l1 = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport2 = this.localMonthWiseSummaryReport;
    long l2 = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    FilterData localFilterData = new FilterData();
    // All-dates is cleared so the month bounds take effect.
    localFilterData.setAllDates(false);
    localFilterData.setFromDate(l1);
    localFilterData.setToDate(l2);
    this.localMonthWiseSummaryReport.startActivity(new Intent(this.localMonthWiseSummaryReport, DepositesListScreen.class).putExtra("FILTER_DATA", localFilterData));
  }
}
