/*
 * Closes the sync success alert when its Ok button is pressed. The stored handler is not used by
 * onClick.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class SuccessDialogCancelListener implements DialogInterface.OnClickListener {
  final SyncMessageHandler handler;
  
  SuccessDialogCancelListener(SyncMessageHandler messageHandler) {
	  this.handler = messageHandler;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
