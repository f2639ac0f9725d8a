/*
 * Asks whether the user is done, warning that unsaved changes are discarded. Yes finishes the
 * HouseKeeping activity through ConfirmExitListener, and No only closes the prompt through
 * KeepEditingListener.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;

final class DiscardConfirmListener implements View.OnClickListener {
  final HouseKeeping owner;
  
  private DiscardConfirmListener(HouseKeeping activity) {
	  this.owner = activity;
  }
  
  /**
   * The byte argument is ignored; it only sets this constructor apart from the private one.
   */
  DiscardConfirmListener(HouseKeeping activity, byte unused) {
	  this(activity);
  }
  
  public final void onClick(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
    builder.setTitle(this.owner.getTitle());
    builder.setMessage("Done with changes  (Not saved changes will be discarded.).?");
    builder.setPositiveButton("Yes", new ConfirmExitListener(this)).setNegativeButton("No", new KeepEditingListener(this));
    builder.show();
  }
}
