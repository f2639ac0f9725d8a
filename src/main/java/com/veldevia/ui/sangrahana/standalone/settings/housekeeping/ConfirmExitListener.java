/*
 * Yes-button handler of the discard prompt; it reaches the HouseKeeping activity through the
 * DiscardConfirmListener that built it and finishes that activity.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class ConfirmExitListener implements DialogInterface.OnClickListener {
  final DiscardConfirmListener owner;
  
  ConfirmExitListener(DiscardConfirmListener listener) {
	  this.owner = listener;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
	  this.owner.owner.finish();
  }
}
