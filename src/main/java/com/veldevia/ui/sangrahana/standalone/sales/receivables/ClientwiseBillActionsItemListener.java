/*
 * Turns a picked bill action into a launch of AgentOrOrgCodeAskScreen for a result from the
 * client-wise screen. Each screen started is the same, so only the request code tells the three
 * actions apart when the result comes back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ClientwiseBillActionsItemListener
  implements DialogInterface.OnClickListener
{
  final ClientwiseBillActionsClickListener actionsListener;

  ClientwiseBillActionsItemListener(ClientwiseBillActionsClickListener actionsListener)
  {
    this.actionsListener = actionsListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Request codes: 1026 view, 1024 export, 1025 mail
    switch (which)
    {
    case 0:
      this.actionsListener.screen.startActivityForResult(new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class), 1026);
      break;
    case 1:
      this.actionsListener.screen.startActivityForResult(new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class), 1024);
      break;
    case 2:
      this.actionsListener.screen.startActivityForResult(new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class), 1025);
      break;
    // Any other position starts no screen.
    default:
      break;
    }
  }
}
