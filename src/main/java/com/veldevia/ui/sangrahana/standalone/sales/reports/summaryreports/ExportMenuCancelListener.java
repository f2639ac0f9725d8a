package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Cancel button of the export menu.
 */
final class ExportMenuCancelListener
  implements DialogInterface.OnClickListener
{
  final ExportMenuClickListener localExportMenuClickListener;

  ExportMenuCancelListener(ExportMenuClickListener paramExportMenuClickListener)
  {
    this.localExportMenuClickListener = paramExportMenuClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Only closes the menu; no screen is started.
    paramDialogInterface.dismiss();
  }
}
