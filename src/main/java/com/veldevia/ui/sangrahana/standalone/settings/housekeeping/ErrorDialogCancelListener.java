/*
 * Closes the sync error alert when its Ok button is pressed. The stored handler is not used by
 * onClick.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
  final SyncMessageHandler handler;
  
  ErrorDialogCancelListener(SyncMessageHandler syncMessageHandler) {
	  this.handler = syncMessageHandler;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
