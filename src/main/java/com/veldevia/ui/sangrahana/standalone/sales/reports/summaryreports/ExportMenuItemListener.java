/*
 * Turns a choice in the export menu into a start of AgentOrOrgCodeAskScreen for a result on the
 * report activity. The request code passed along records which entry was picked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportMenuItemListener
  implements DialogInterface.OnClickListener
{
  final ExportMenuClickListener host;

  ExportMenuItemListener(ExportMenuClickListener host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Each menu entry asks for a code first; the request code tells the report which action was chosen.
    switch (which)
    {
    default:
      return;
    // Position 0 maps to 1026 and position 1 to 1025. Position 2 leaves the switch and reaches the
    // final call with 1024, while any other position returns without starting anything.
    case 0:
      this.host.report.startActivityForResult(new Intent(this.host.report, AgentOrOrgCodeAskScreen.class), 1026);
      return;
    case 1:
      this.host.report.startActivityForResult(new Intent(this.host.report, AgentOrOrgCodeAskScreen.class), 1025);
      return;
    case 2:
    }
    this.host.report.startActivityForResult(new Intent(this.host.report, AgentOrOrgCodeAskScreen.class), 1024);
  }
}
