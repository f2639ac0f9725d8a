package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Handles OK on the export result dialog.
 */
final class ReportExportDialogListener
  implements DialogInterface.OnClickListener
{
  final ReportExportTask localReportExportTask;

  ReportExportDialogListener(ReportExportTask paramReportExportTask)
  {
    this.localReportExportTask = paramReportExportTask;
  }

  /**
   * Empty on purpose of the shown code: pressing the button already dismisses the dialog.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
