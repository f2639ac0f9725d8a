/*
 * Handler passed to DataManager.exportAll after the splash screen; it stores the activity, request
 * code and result Intent so that setup can resume afterwards. Message 1 shows a failure dialog
 * that finishes the activity, message 2 calls advanceSetupStep with the stored values, and any
 * other value is ignored.
 */
package com.veldevia.ui.sangrahana.standalone;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SangrahanaInitHandler extends Handler {

	final Sangrahana activity;
	private final int requestCode;
	private final Intent data;

	/**
	 * No Looper is given, so messages are handled on the creating thread, which is the main thread
	 * in onActivityResult.
	 */
	SangrahanaInitHandler(final Sangrahana sangrahana, final int requestCode, final Intent data) {
		activity = sangrahana;
		this.requestCode = requestCode;
		this.data = data;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// Initialization Error
			case 1: {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("Initialization");
				dialog.setMessage("Initialization Failed, Restart Application or Contact us.");

				dialog.setNeutralButton("Ok", new SangrahanaFinishListener(this));
				dialog.show();
				break;
			}
			// Initialization Successful
			case 2: {
				activity.advanceSetupStep(requestCode, data);
				break;
			}
		}
	}
}
