/*
 * Handles the OK button of the dialog that AllTopupFileExportTask shows after an export; onClick
 * does nothing, so pressing OK only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AllTopupFileExportDismissListener implements DialogInterface.OnClickListener {

  final AllTopupFileExportTask fileExportTaskDismissListener;


  AllTopupFileExportDismissListener(final AllTopupFileExportTask task) {
    fileExportTaskDismissListener = task;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {}
}
