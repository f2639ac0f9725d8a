package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Closes the month-wise summary report screen.
 */
final class FinishClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  FinishClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  /**
   * The byte argument is never read; it only reaches the private constructor.
   */
  FinishClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport, byte paramByte)
  {
    this(paramMonthWiseSummaryReport);
  }

  @Override
  public final void onClick(View paramView)
  {
    this.localMonthWiseSummaryReport.finish();
  }
}
