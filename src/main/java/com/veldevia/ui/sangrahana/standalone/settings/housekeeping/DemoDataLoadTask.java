package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class DemoDataLoadTask extends AsyncTask {
  final HouseKeeper houseKeeper;
  
  private ProgressDialog progressDialog;
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
	  HouseKeeper localHouseKeeper = this.houseKeeper;
	  localHouseKeeper.loadDemoData();
    return null;
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
  }
  
  private DemoDataLoadTask(HouseKeeper paramHouseKeeper)
  {
    this.houseKeeper = paramHouseKeeper;
  }
  
  DemoDataLoadTask(HouseKeeper paramHouseKeeper, byte paramByte)
  {
    this(paramHouseKeeper);
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.houseKeeper, null, "Loading all Demo Data Please Wait...");
  }
}
