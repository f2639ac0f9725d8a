/*
 * Closes the UONA mail location dialog by cancelling it when its OK button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class UonaReportMailDismissListener implements DialogInterface.OnClickListener {
  final UonaReportTask task;

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    dialog.cancel();
  }

  UonaReportMailDismissListener(final UonaReportTask task_) {
    this.task = task_;
  }
}
