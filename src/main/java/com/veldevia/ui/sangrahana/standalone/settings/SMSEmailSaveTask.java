/*
 * Writes every setting on the SMS and email settings screen through ReceiptPrinter.updateItemName
 * on a background thread while a progress dialog is shown. onPreExecute opens the dialog on the UI
 * thread. doInBackground turns each checkbox into a "true" or "false" string and copies text
 * fields and spinner positions. onPostExecute dismisses the dialog, shows a toast and finishes the
 * screen. The task holds the screen for its whole run and reads its widgets directly, so those
 * fields must be set up before execute is called.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SMSEmailSaveTask extends AsyncTask {

    final SMSEmailSettingScreen screen;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
     */
    ProgressDialog progressDialog;

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, null, "Please wait while changes being saved...");
    }

    // Settings are stored under numeric keys.
    @Override
    protected final Object doInBackground(Object params[]) {
        {
            // Each checkbox maps to one key and is written every time, so unchecking a box stores
            // "false" rather than leaving an old "true".
            if (screen.emailEnabledCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8454, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8454, "false");
            if (screen.smsEnabledCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8453, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8453, "false");
            if (screen.fullCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8486, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8486, "false");
            if (screen.summaryCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(8485, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(8485, "false");
            if (screen.optionOneCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12584, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12584, "false");
            if (screen.optionOneCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12584, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12584, "false");
            if (screen.optionThreeCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12592, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12592, "false");
            if (screen.optionTwoCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12585, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12585, "false");
            if (screen.optionSixCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12596, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12596, "false");
            if (screen.optionFourCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12593, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12593, "false");
            if (screen.optionFiveCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12594, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12594, "false");
            // When details is off only the flag is written; the values stored under keys 1 and 2
            // keep whatever they held before.
            if (screen.detailsCheck.isChecked()) {
                ReceiptPrinter.getInstance().updateItemName(0, "true");
                ReceiptPrinter.getInstance().updateItemName(1, screen.emailAddressField.getText().toString());
                ReceiptPrinter.getInstance().updateItemName(2, screen.phoneField.getText().toString());
            } else {
                ReceiptPrinter.getInstance().updateItemName(0, "false");
            }
            if (screen.fullSendCheck.isChecked())
                ReceiptPrinter.getInstance().updateItemName(12595, "true");
            else
                ReceiptPrinter.getInstance().updateItemName(12595, "false");
            // The footer is saved only when full send is on and the note is not blank after
            // trimming, but the untrimmed text is what gets stored; for "  Thanks " the stored
            // value keeps its spaces.
            if (screen.fullSendCheck.isChecked() && screen.footerField.getText().toString().trim().length() > 0) {
                ReceiptPrinter.getInstance().updateItemName(16689, screen.footerField.getText().toString());
            }
            // Sender credentials are written only under the same condition the click listener used
            // to require them; host and port are trimmed, while email and password are stored as
            // typed.
            if (screen.summaryCheck.isChecked() || screen.fullCheck.isChecked()) {
                ReceiptPrinter.getInstance().updateItemName(16896, screen.senderEmailField.getText().toString());
                ReceiptPrinter.getInstance().updateItemName(16897, screen.senderPasswordField.getText().toString());
                ReceiptPrinter.getInstance().updateItemName(16898, screen.smtpHostField.getText().toString().trim());
                ReceiptPrinter.getInstance().updateItemName(16899, screen.smtpPortField.getText().toString().trim());
            }
            // The spinner position is stored as its decimal string, so position 3 becomes "3"; any
            // position outside 0 to 5, including -1 for no selection, writes nothing and leaves
            // the old value.
            switch (screen.roundOffSpinner.getSelectedItemPosition()) {
                default:
                    break;

                case 0: // '\0'
                    ReceiptPrinter.getInstance().updateItemName(16691, "0");
                    break;

                case 1: // '\001'
                    ReceiptPrinter.getInstance().updateItemName(16691, "1");
                    break;

                case 2: // '\002'
                    ReceiptPrinter.getInstance().updateItemName(16691, "2");
                    break;

                case 3: // '\003'
                    ReceiptPrinter.getInstance().updateItemName(16691, "3");
                    break;

                case 4: // '\004'
                    ReceiptPrinter.getInstance().updateItemName(16691, "4");
                    break;

                case 5: // '\005'
                    ReceiptPrinter.getInstance().updateItemName(16691, "5");
                    break;
            }
            // Only positions 0 and 1 are stored; any other position, such as -1 when nothing is
            // selected, leaves the earlier value in place.
            switch (screen.smsTypeSpinner.getSelectedItemPosition()) {
                default:
                    break;

                case 0: // '\0'
                    ReceiptPrinter.getInstance().updateItemName(4373, "0");
                    break;

                case 1: // '\001'
                    ReceiptPrinter.getInstance().updateItemName(4373, "1");
                    break;
            }
            // Uses the same two-position mapping as the SMS type spinner, under its own key.
            switch (screen.emailTypeSpinner.getSelectedItemPosition()) {
                default:
                    break;

                case 0: // '\0'
                    ReceiptPrinter.getInstance().updateItemName(4374, "0");
                    break;

                case 1: // '\001'
                    ReceiptPrinter.getInstance().updateItemName(4374, "1");
                    break;
            }
        }
        return true;
    }


    @Override
    protected final void onPostExecute(Object result) {
        Boolean success;

        success = (Boolean) result;
        // Dismissed before the toast and finish so the dialog is not left attached to a finishing
        // screen.
        if (progressDialog != null) progressDialog.dismiss();
        if (success) {
            ReceiptPrinter.getInstance().showLongToast(screen, "Changes saved successfully.");
            screen.finish();
        } else {
            // On failure the screen stays open, and the Save view stored as pendingView by the
            // click listener is set clickable so it can be tapped again.
            screen.pendingView.setClickable(true);
            ReceiptPrinter.getInstance().showLongToast(screen, "Error while saving.");
        }
        return;
    }

    SMSEmailSaveTask(SMSEmailSettingScreen screen) {
        this.screen = screen;
    }

    SMSEmailSaveTask(SMSEmailSettingScreen screen, byte marker) {
        this(screen);
    }
}
