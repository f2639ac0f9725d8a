/*
 * Saves the two checkboxes of the SMS settings screen on a background thread behind a progress
 * dialog, then shows a toast and finishes the screen. onPreExecute shows the dialog.
 * doInBackground writes each box as a "true" or "false" string through ReceiptPrinter.
 * onPostExecute dismisses the dialog before acting on the result.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SMSSettingSaveTask extends AsyncTask {

    final SMSSettingScreen screen;
    ProgressDialog progressDialog;

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, null, "Please wait while changes being saved...");
    }

    // Settings are stored under numeric keys.
    @Override
    protected final Object doInBackground(Object params[]) {
        {
            // Both boxes are written every time, so an unchecked box replaces an older "true" with
            // "false"; these are the same keys the SMS and email save task writes.
            if (screen.emailCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8454, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8454, "false");
            if (screen.smsCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8453, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8453, "false");
        }
        return true;
    }


    @Override
    protected final void onPostExecute(Object result) {
        Boolean success;

        success = (Boolean) result;
        if (progressDialog != null) progressDialog.dismiss();
        if (success) {
            ReceiptPrinter.getInstance().showLongToast(screen, "Changes saved successfully.");
            screen.finish();
        } else {
            screen.saveView.setClickable(true);
            ReceiptPrinter.getInstance().showLongToast(screen, "Error while saving.");
        }
        return;
    }

    SMSSettingSaveTask(SMSSettingScreen screen) {
        this.screen = screen;
    }

    SMSSettingSaveTask(SMSSettingScreen screen, byte marker) {
        this(screen);
    }
}
