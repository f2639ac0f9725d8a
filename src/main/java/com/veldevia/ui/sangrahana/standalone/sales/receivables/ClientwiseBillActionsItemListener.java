package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * Each export choice first opens AgentOrOrgCodeAskScreen. The request code comes back to the
 * screen with the result.
 */
final class ClientwiseBillActionsItemListener
  implements DialogInterface.OnClickListener
{
  final ClientwiseBillActionsClickListener actionsListener;

  ClientwiseBillActionsItemListener(ClientwiseBillActionsClickListener paramClientwiseBillActionsClickListener)
  {
    this.actionsListener = paramClientwiseBillActionsClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Request codes: 1026 view, 1024 export, 1025 mail
    switch (paramInt)
    {
    case 0:
      Intent localIntent1 = new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class);
      this.actionsListener.screen.startActivityForResult(localIntent1, 1026);
      break;
    case 1:
      Intent localIntent2 = new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class);
      this.actionsListener.screen.startActivityForResult(localIntent2, 1024);
      break;
    case 2:
      Intent localIntent3 = new Intent(this.actionsListener.screen, AgentOrOrgCodeAskScreen.class);
      this.actionsListener.screen.startActivityForResult(localIntent3, 1025);
      break;
    // Indexes outside 0 to 2, including the portable printer item, do nothing here.
    default:
      break;
    }
  }
}
