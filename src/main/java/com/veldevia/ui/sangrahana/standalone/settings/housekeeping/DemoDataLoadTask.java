/*
 * Runs HouseKeeper.loadDemoData on a background thread. onPreExecute shows a progress dialog over
 * the HouseKeeper screen first, and onPostExecute dismisses it once loading returns.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class DemoDataLoadTask extends AsyncTask {
  final HouseKeeper houseKeeper;
  
  private ProgressDialog progressDialog;
  
  protected final Object doInBackground(Object... params)
  {
	  this.houseKeeper.loadDemoData();
    return null;
  }
  
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
  }
  
  private DemoDataLoadTask(HouseKeeper houseKeeper)
  {
    this.houseKeeper = houseKeeper;
  }
  
  /**
   * This is the only constructor callable outside the class. It ignores the byte argument and
   * delegates to the private constructor.
   */
  DemoDataLoadTask(HouseKeeper houseKeeper, byte unused)
  {
    this(houseKeeper);
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.houseKeeper, null, "Loading all Demo Data Please Wait...");
  }
}
