/*
 * Saves the housekeeping settings off the UI thread. onPreExecute shows a progress dialog,
 * doInBackground writes each value through ReceiptPrinter.updateItemName under a numeric key, and
 * onPostExecute dismisses the dialog, shows a toast and finishes the activity. The values come
 * straight from the HouseKeeping widgets: the path text, four checkboxes stored as "true" or
 * "false" strings, and three spinner positions turned into names.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveSettingsTask extends AsyncTask<Void, Integer, Boolean> {
  final HouseKeeping activity;
  
  /**
   * Set in onPreExecute and dismissed in onPostExecute; the null check there covers a dialog that
   * was never shown.
   */
  ProgressDialog progressDialog;
  
  private SaveSettingsTask(HouseKeeping activity) {
	  this.activity = activity;
  }
  
  SaveSettingsTask(HouseKeeping activity, byte unused) {
	  this(activity);
  }
  
  protected final Boolean doInBackground(Void... params) {
	  ReceiptPrinter.getInstance().updateItemName(16658, this.activity.pathEdit.getText().toString());
    if (this.activity.appDataCheck.isChecked()) {
    	ReceiptPrinter.getInstance().updateItemName(8463, "true");
    } else {
    	ReceiptPrinter.getInstance().updateItemName(8463, "false");
    } 
    if (this.activity.externalDataCheck.isChecked()) {
    	ReceiptPrinter.getInstance().updateItemName(8464, "true");
    } else {
    	ReceiptPrinter.getInstance().updateItemName(8464, "false");
    } 
    if (this.activity.cacheCheck.isChecked()) {
    	ReceiptPrinter.getInstance().updateItemName(8466, "true");
    } else {
    	ReceiptPrinter.getInstance().updateItemName(8466, "false");
    } 
    if (this.activity.obbDataCheck.isChecked()) {
    	ReceiptPrinter.getInstance().updateItemName(8465, "true");
    } else {
    	ReceiptPrinter.getInstance().updateItemName(8465, "false");
    } 
    // Positions become names through HousekeepingOptions; for example, position 1 on the backup
    // spinner stores "Weekly". A position outside the name array throws, and the task then ends
    // before returning.
    ReceiptPrinter.getInstance().updateItemName(4365, HousekeepingOptions.getFrequencyName(this.activity.dbBackupSpinner.getSelectedItemPosition()));
    ReceiptPrinter.getInstance().updateItemName(4363, HousekeepingOptions.getPeriodName(this.activity.clearAppDataSpinner.getSelectedItemPosition()));
    ReceiptPrinter.getInstance().updateItemName(4364, HousekeepingOptions.getUnitName(this.activity.clearExternalDataSpinner.getSelectedItemPosition()));
    // No path through this method returns false, so the success toast and finish follow once all
    // eight writes complete.
    return Boolean.valueOf(true);
  }
  
  protected final void onPostExecute(Boolean success) {
    if (this.progressDialog != null)
      this.progressDialog.dismiss(); 
    if (success.booleanValue()) {
    	ReceiptPrinter.getInstance().showLongToast(this.activity, "Changes saved successfully.");
    	this.activity.finish();
    } else {
    	ReceiptPrinter.getInstance().showLongToast(this.activity, "Error while saving.");
    } 
  }
  
  protected final void onPreExecute() {
	  this.progressDialog = ProgressDialog.show(this.activity, null, "Please wait while changes being saved...");
  }
}
