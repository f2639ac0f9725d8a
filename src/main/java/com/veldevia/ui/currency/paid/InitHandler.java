/*
 * Resumes setup after the splash screen's data export by holding that screen's request code and
 * result intent. A message with what 2 passes them to completeStep, and what 1 shows a failure
 * dialog whose button closes the activity.
 */
package com.veldevia.ui.currency.paid;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class InitHandler extends Handler {

    final TycoonFSEPro activity;

    private final int requestCode;
    private final Intent data;

    InitHandler(TycoonFSEPro activity, int requestCode, Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other message code is ignored, so setup stays where it stopped.
        switch (msg.what) {
            case 1:
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Initialization");
                builder.setMessage("Initialization Failed, Restart Application or Contact us.");
                builder.setNeutralButton("Ok", new RestartDialogListener(this));
                builder.show();
                break;
            case 2:
                activity.completeStep(requestCode, data);
                break;
        }
    }
}
