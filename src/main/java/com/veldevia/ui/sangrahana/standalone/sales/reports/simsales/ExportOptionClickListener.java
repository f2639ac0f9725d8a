/*
 * Turns the choice made in a four-item export dialog into an action. Items 0 to 2 open
 * AgentOrOrgCodeAskScreen for a result, and the request code tells the owner's screen which export
 * to run when it returns. Item 3 starts a print task directly.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionClickListener
  implements DialogInterface.OnClickListener
{
  final ReportOptionClickListener owner;

  ExportOptionClickListener(ReportOptionClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the index of the clicked item. Index 3 leaves the switch and reaches the print task
    // below, and any index outside 0 to 3 does nothing.
    switch (which)
    {
      default:
        return;
      case 0:
        this.owner.screen.startActivityForResult(new Intent(this.owner.screen, AgentOrOrgCodeAskScreen.class), 1026);
        return;
      case 1:
        this.owner.screen.startActivityForResult(new Intent(this.owner.screen, AgentOrOrgCodeAskScreen.class), 1024);
        return;
      case 2:
        this.owner.screen.startActivityForResult(new Intent(this.owner.screen, AgentOrOrgCodeAskScreen.class), 1025);
        return;
      case 3:
    }
    new PrintReportTask(this.owner.screen, (byte)0).execute(new Void[0]);
  }
}
