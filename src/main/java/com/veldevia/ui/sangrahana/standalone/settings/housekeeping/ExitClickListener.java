/*
 * Dialog button handler that finishes the HouseKeeping activity it was given, whatever button
 * index is passed.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
  final HouseKeeping owner;
  
  ExitClickListener(HouseKeeping activity) {
	  this.owner = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
	  this.owner.finish();
  }
}
