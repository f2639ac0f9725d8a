package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the export options as a list dialog with a Cancel button.
 */
final class ExportMenuClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  ExportMenuClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  ExportMenuClickListener(MonthWiseSummaryReport paramMonthWiseSummaryReport, byte paramByte)
  {
    this(paramMonthWiseSummaryReport);
  }

  @Override
  public final void onClick(View paramView)
  {
    // The order of this array must match the positions handled in ExportMenuItemListener.
    String[] arrayOfString = this.localMonthWiseSummaryReport.getResources().getStringArray(2131230766);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.localMonthWiseSummaryReport);
    localBuilder.setTitle(this.localMonthWiseSummaryReport.getTitle().toString());
    localBuilder.setItems(arrayOfString, new ExportMenuItemListener(this));
    localBuilder.setNegativeButton("Cancel", new ExportMenuCancelListener(this));
    localBuilder.show();
  }
}
