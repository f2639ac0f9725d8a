/*
 * Closes the month-wise summary report by finishing its activity when the attached view is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  FinishClickListener(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  FinishClickListener(MonthWiseSummaryReport report, byte unused)
  {
    this(report);
  }

  @Override
  public final void onClick(View view)
  {
    this.report.finish();
  }
}
