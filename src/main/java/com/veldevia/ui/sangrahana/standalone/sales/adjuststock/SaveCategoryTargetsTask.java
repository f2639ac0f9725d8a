/*
 * Saves the target amounts typed on the category target screen. Each entry of screen.valuesByKey
 * maps a category id to a Float, and doInBackground adds it to the stored target for that
 * category. onPostExecute then shows a toast and, on success, asks the screen to reload its
 * targets. The map is cleared only after every entry has been written.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.ReturnRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Enumeration;

final class SaveCategoryTargetsTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final AdjustAllSalesTargetCategoryWise screen;

    protected final Object doInBackground(Object parameters[]) {
        Boolean isSavedSuccessfully = saveCategoryTargets();
        return isSavedSuccessfully;
    }

    protected final void onPostExecute(Object obj) {
        Boolean recordSavedStatus = (Boolean) obj;
        if (progressDialog != null)
            progressDialog.dismiss();
        // The status is never null, because saveCategoryTargets always returns true or false.
        if (recordSavedStatus.booleanValue()) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Target set successfully.");
            screen.reloadSalesTargets();
        } else {
            ReceiptPrinter.getInstance().showShortToast(screen, "Error while saving.");
        }
    }

    private SaveCategoryTargetsTask(AdjustAllSalesTargetCategoryWise adjustallsalestargetcategorywise) {
        super();
        screen = adjustallsalestargetcategorywise;
    }

    SaveCategoryTargetsTask(AdjustAllSalesTargetCategoryWise adjustallsalestargetcategorywise,
            byte byte0) {
        this(adjustallsalestargetcategorywise);
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Target is being updated. Please wait...");
    }

    private Boolean saveCategoryTargets() {
        Boolean recordsSavedSuccessfully = true;
        Enumeration enu = screen.valuesByKey.keys();
        do {
            if (!enu.hasMoreElements())
                break;
            String categoryId = (String) enu.nextElement();
            // Keys must be Strings and values Floats; these casts sit outside the try, so a
            // mismatch is not turned into a false result.
            float enteredTargetAmount = ((Float) screen.valuesByKey.get(categoryId)).floatValue();
            String tempTargetAmount[] = {
                "TARGET_AMOUNT"
            };
            try {
            	String columns[] = { "TARGET_AMOUNT" };
                ArrayList prevRecords = DataManager.getInstance().getDatabase().queryRecords(screen, 44, columns,
                				"CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(categoryId),
                						null, null);
                
                // The entered amount is added to the stored target
                ReturnRecord returnRecord = new ReturnRecord();
                returnRecord.setDescription(categoryId);
                // With no stored row the entry becomes the whole target; otherwise a stored 500
                // and an entered 200 give 700, and a negative entry lowers the target.
                if (prevRecords == null || prevRecords.size() == 0)
                    returnRecord.setVolume(enteredTargetAmount);
                else
                    returnRecord.setVolume(((ReturnRecord)prevRecords.get(0)).getWeight() + enteredTargetAmount);
                // The write uses the same single TARGET_AMOUNT column and category filter as the
                // query above.
                DataManager.getInstance().getDatabase().updateRecord(44, tempTargetAmount, returnRecord,
                		"CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(categoryId), true);
            	
            } catch (Exception exception) {
            	exception.printStackTrace();
            	recordsSavedSuccessfully = false;
            	// Stops at the first failure and keeps the pending entries
            	return recordsSavedSuccessfully;
            }
        } while (true);
        // Clearing happens only here, so after a failure the map still holds every entry,
        // including those already added to the database.
        screen.valuesByKey.clear();
        return recordsSavedSuccessfully;
    }
}
