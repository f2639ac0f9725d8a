/*
 * Handles the OK button of the dialog shown after ReportExportTask completes. Its body does
 * nothing, so closing is left to the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

final class ReportExportDialogListener
  implements DialogInterface.OnClickListener
{
  final ReportExportTask task;

  ReportExportDialogListener(ReportExportTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
