/*
 * Handler passed to DataManager.exportAll after the splash screen; it keeps the activity, request
 * code and result Intent so that setup can resume later. Message 1 shows a failure dialog that
 * finishes the activity, message 2 calls advanceSetupStep with the stored values, and other values
 * are ignored.
 */
package com.veldevia.ui.pos;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class PosInitHandler extends Handler {

	final TycoonPOS activity;
	private final int requestCode;
	private final Intent data;

	/**
	 * The Handler is built without a Looper, so messages run on the thread that creates it, which
	 * is the main thread in onActivityResult.
	 */
	PosInitHandler(final TycoonPOS pos, final int requestCode, final Intent data) {
		activity = pos;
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

				dialog.setNeutralButton("Ok", new PosFinishListener(this));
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
