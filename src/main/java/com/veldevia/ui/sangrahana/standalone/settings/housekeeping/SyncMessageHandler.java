package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SyncMessageHandler extends Handler {
  private final StorageHolder result;
  
  final SyncDataTask syncTask;
  
  SyncMessageHandler(SyncDataTask syncDataTask, StorageHolder holder)
  {
    this.syncTask = syncDataTask;
    this.result = holder;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
      HouseKeeper localHouseKeeper = this.syncTask.houseKeeper;
      localHouseKeeper.progressDialog = ProgressDialog.show(this.syncTask.houseKeeper, null, "Uploading Ledgers...");
      break;
    case 1: 
      if (this.syncTask.houseKeeper.progressDialog != null) {
        this.syncTask.houseKeeper.progressDialog.dismiss();
      }
      this.syncTask.log.append("Sync Failed, May check your internet settings. OR " + paramMessage.obj + ".");
      this.result.log = this.syncTask.log;
      AlertDialog.Builder localBuilder2 = new AlertDialog.Builder(this.syncTask.houseKeeper);
      localBuilder2.setTitle("Sync Result");
      localBuilder2.setMessage(paramMessage.obj.toString());
      localBuilder2.setNeutralButton("Ok", new ErrorDialogCancelListener(this));
      localBuilder2.show();
      this.syncTask.houseKeeper.continueButton.setClickable(true);
      
      this.result.log = this.syncTask.log;
      break;
    case 2: 
      if (this.syncTask.houseKeeper.progressDialog != null) {
        this.syncTask.houseKeeper.progressDialog.dismiss();
      }
      this.syncTask.houseKeeper.continueButton.setClickable(true);
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.syncTask.houseKeeper);
      localBuilder1.setTitle("Sync Result");
      localBuilder1.setMessage(paramMessage.obj.toString());
      localBuilder1.setNeutralButton("Ok", new SuccessDialogCancelListener(this));
      localBuilder1.show();
    }
  }
}
