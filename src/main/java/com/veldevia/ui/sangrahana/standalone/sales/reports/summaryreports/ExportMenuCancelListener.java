/*
 * Handles the Cancel button of the export menu dialog. It dismisses the dialog and takes no other
 * action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

final class ExportMenuCancelListener
  implements DialogInterface.OnClickListener
{
  final ExportMenuClickListener host;

  ExportMenuCancelListener(ExportMenuClickListener host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
