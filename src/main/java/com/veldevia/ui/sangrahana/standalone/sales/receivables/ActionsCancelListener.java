/*
 * Closes the bill-actions dialog when its Cancel button is pressed by dismissing the dialog passed
 * in; the stored actions listener is never read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class ActionsCancelListener
  implements DialogInterface.OnClickListener
{
  final ClientwiseBillActionsClickListener actionsListener;

  ActionsCancelListener(ClientwiseBillActionsClickListener actionsListener)
  {
    this.actionsListener = actionsListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
