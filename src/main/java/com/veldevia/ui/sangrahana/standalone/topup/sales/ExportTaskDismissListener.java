/*
 * Handles the OK button of the AllTopupExportTask result dialog; onClick does nothing, so pressing
 * OK only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class ExportTaskDismissListener implements DialogInterface.OnClickListener {

  final AllTopupExportTask exportTaskDismissListener;


  ExportTaskDismissListener(final AllTopupExportTask task) {
    exportTaskDismissListener = task;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {}
}
