package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Handles OK on the share result dialog.
 */
final class ReportShareDialogListener
  implements DialogInterface.OnClickListener
{
  final ReportShareTask localReportShareTask;

  ReportShareDialogListener(ReportShareTask paramReportShareTask)
  {
    this.localReportShareTask = paramReportShareTask;
  }

  /**
   * Pressing the button already closes the dialog, so nothing more happens.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
