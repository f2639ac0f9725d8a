/*
 * Drives the upload dialogs for one SyncDataTask by switching on msg.what. Message 0 shows an
 * upload progress dialog stored on the HouseKeeper. Message 1 reports failure and message 2
 * success; each dismisses that dialog, makes the continue button clickable again and shows msg.obj
 * in an alert.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SyncMessageHandler extends Handler {
  /**
   * The holder whose log is replaced by the task's shared log when the upload fails.
   */
  private final StorageHolder result;
  
  final SyncDataTask syncTask;
  
  SyncMessageHandler(SyncDataTask syncTask, StorageHolder result)
  {
    this.syncTask = syncTask;
    this.result = result;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      // Stored on the HouseKeeper rather than the task, so cases 1 and 2 can find and dismiss it.
      this.syncTask.houseKeeper.progressDialog = ProgressDialog.show(this.syncTask.houseKeeper, null, "Uploading Ledgers...");
      break;
    case 1: 
      if (this.syncTask.houseKeeper.progressDialog != null) {
        this.syncTask.houseKeeper.progressDialog.dismiss();
      }
      // Cases 1 and 2 call msg.obj.toString for the alert, so msg.obj must be non-null. The
      // failure text is also appended to the shared log.
      this.syncTask.log.append("Sync Failed, May check your internet settings. OR " + msg.obj + ".");
      this.result.log = this.syncTask.log;
      AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this.syncTask.houseKeeper);
      errorBuilder.setTitle("Sync Result");
      errorBuilder.setMessage(msg.obj.toString());
      errorBuilder.setNeutralButton("Ok", new ErrorDialogCancelListener(this));
      errorBuilder.show();
      this.syncTask.houseKeeper.continueButton.setClickable(true);
      
      this.result.log = this.syncTask.log;
      break;
    case 2: 
      if (this.syncTask.houseKeeper.progressDialog != null) {
        this.syncTask.houseKeeper.progressDialog.dismiss();
      }
      this.syncTask.houseKeeper.continueButton.setClickable(true);
      AlertDialog.Builder successBuilder = new AlertDialog.Builder(this.syncTask.houseKeeper);
      successBuilder.setTitle("Sync Result");
      successBuilder.setMessage(msg.obj.toString());
      successBuilder.setNeutralButton("Ok", new SuccessDialogCancelListener(this));
      successBuilder.show();
    }
  }
}
