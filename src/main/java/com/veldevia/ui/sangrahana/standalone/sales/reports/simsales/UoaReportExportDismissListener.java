/*
 * Closes the UOA export location dialog when its neutral OK button is pressed, by cancelling that
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class UoaReportExportDismissListener implements DialogInterface.OnClickListener {
  final UoaReportTask task;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
  }

  UoaReportExportDismissListener(final UoaReportTask task_) {
    this.task = task_;
  }
}
