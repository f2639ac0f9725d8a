package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the export options for the month-wise summary report in a dialog titled with the report's
 * title. The list entries come from a string array resource. A chosen item goes to
 * ExportMenuItemListener and Cancel goes to ExportMenuCancelListener; both hold this listener in
 * order to reach the report.
 */
final class ExportMenuClickListener
  implements View.OnClickListener
{
  final MonthWiseSummaryReport report;

  ExportMenuClickListener(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  ExportMenuClickListener(MonthWiseSummaryReport report, byte unused)
  {
    this(report);
  }

  @Override
  public final void onClick(View view)
  {
    String[] arrayOfString = this.report.getResources().getStringArray(2131230766);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.report);
    builder.setTitle(this.report.getTitle().toString());
    // The item listener maps positions in this array to request codes, so the order of the array
    // matters.
    builder.setItems(arrayOfString, new ExportMenuItemListener(this));
    builder.setNegativeButton("Cancel", new ExportMenuCancelListener(this));
    builder.show();
  }
}
