package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxesList;

/**
 * Opens the taxes list for the month shown in the clicked row.
 */
final class TaxesClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  TaxesClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The parent cast to TableRow fails with ClassCastException for any other layout.
    TextView localTextView = (TextView)((TableRow)paramView.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    // Both bounds are derived from the same month label text.
    long l1 = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport2 = this.localMonthWiseSummaryReport;
    long l2 = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    FilterData localFilterData = new FilterData();
    // All-dates is cleared so the list uses the from/to range.
    localFilterData.setAllDates(false);
    localFilterData.setFromDate(l1);
    localFilterData.setToDate(l2);
    this.localMonthWiseSummaryReport.startActivity(new Intent(this.localMonthWiseSummaryReport, TaxesList.class).putExtra("FILTER_DATA", localFilterData));
  }
}
