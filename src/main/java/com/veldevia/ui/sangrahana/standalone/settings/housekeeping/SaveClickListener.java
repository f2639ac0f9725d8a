/*
 * Save-button handler that starts a new SaveSettingsTask on each click, because an AsyncTask
 * instance can run only once.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
  final HouseKeeping owner;
  
  private SaveClickListener(HouseKeeping activity) {
	  this.owner = activity;
  }
  
  SaveClickListener(HouseKeeping activity, byte unused) {
	  this(activity);
  }
  
  public final void onClick(View view) {
	  new SaveSettingsTask(this.owner, (byte)0).execute(new Void[0]);
  }
}
