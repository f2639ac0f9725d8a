/*
 * Handles the outcome of the data export started after the splash screen. Message 1 shows a
 * failure dialog whose Ok button finishes the activity. Message 2 resumes setup through
 * saveStepAndContinue with the stored request code and result data. Any other message is ignored.
 */
package com.veldevia.ui.appartment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class ActivityResultHandler extends Handler {

    /**
     * Package-visible so FinishOnClickListener can reach this activity and finish it from the
     * dialog.
     */
    final TycoonAppartment activity;
    private final Intent data;
    private final int requestCode;

    ActivityResultHandler(final TycoonAppartment activity, final int requestCode, final Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.data = data;
    }

    // 1: initialization failed, 2: continue with the installation steps
    @Override
    public final void handleMessage(final Message m) {
        switch (m.what) {
            case 1:
                final AlertDialog.Builder abort = new AlertDialog.Builder(this.activity);
                abort.setTitle("Initialization");
                abort.setMessage("Initialization Failed, Restart Application or Contact us.");
                abort.setNeutralButton("Ok", new FinishOnClickListener(this));
                abort.show();
                break;
            case 2:
                this.activity.saveStepAndContinue(this.requestCode, this.data);
                break;
        }

    }

}
