/*
 * No-button handler of the discard prompt; it only cancels the dialog so editing continues, and it
 * never touches the activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class KeepEditingListener implements DialogInterface.OnClickListener {
  final DiscardConfirmListener owner;
  
  KeepEditingListener(DiscardConfirmListener listener) {
	  this.owner = listener;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
	  dialog.cancel();
  }
}
