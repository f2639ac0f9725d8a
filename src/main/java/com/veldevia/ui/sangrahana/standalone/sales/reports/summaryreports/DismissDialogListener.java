/*
 * Dialog button listener that dismisses the clicked dialog for any button; it only stores the
 * ReportOptionsClickListener it is given.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final ReportOptionsClickListener host;

  DismissDialogListener(ReportOptionsClickListener host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
