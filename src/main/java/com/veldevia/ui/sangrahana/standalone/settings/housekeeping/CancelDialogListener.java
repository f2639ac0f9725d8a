/*
 * Dialog button handler for the HouseKeeping activity that only cancels the dialog it belongs to
 * and leaves the activity open.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  final HouseKeeping owner;
  
  CancelDialogListener(HouseKeeping activity) {
	  this.owner = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
	  dialog.cancel();
  }
}
