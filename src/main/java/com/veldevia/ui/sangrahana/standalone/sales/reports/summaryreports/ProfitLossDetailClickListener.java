package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Intent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.FilterData;
import com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss.MonthReportDetail;

/**
 * Opens the profit and loss detail screen for the month shown in the clicked row.
 */
final class ProfitLossDetailClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  ProfitLossDetailClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The parent cast to TableRow fails with ClassCastException if the view sits in another
    // layout.
    TextView localTextView = (TextView)((TableRow)paramView.getParent()).findViewById(2131493621);
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    // Start and end of the month both come from the same label text.
    long l1 = ReceiptPrinter.getMonthStart(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    ReceiptPrinter.getInstance();
    MonthWiseSummaryReport localMonthWiseSummaryReport2 = this.localMonthWiseSummaryReport;
    long l2 = ReceiptPrinter.getMonthEnd(MonthWiseSummaryReport.formatMonthYear(localTextView.getText().toString()));
    // The profit and loss FilterData uses setActive, setFromTime and setToTime instead of the date
    // setter names the other listeners use.
    FilterData localFilterData = new FilterData();
    localFilterData.setActive(false);
    localFilterData.setFromTime(l1);
    localFilterData.setToTime(l2);
    this.localMonthWiseSummaryReport.startActivity(new Intent(this.localMonthWiseSummaryReport, MonthReportDetail.class).putExtra("FILTER_DATA", localFilterData));
  }
}
