/*
 * TycoonLastMile passes this handler to DataManager.exportAll once the splash returns. Message 1
 * shows an initialization-failure dialog whose button finishes the activity, and message 2
 * continues the launch flow via goToStep.
 */
package com.veldevia.ui.lastmile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LastMileInitResultHandler extends Handler {
	final TycoonLastMile lastMile;
	/**
	 * Holds the splash request code (1) and its result intent so that goToStep gets them exactly
	 * as onActivityResult received them.
	 */
	private final int requestCode;
	private final Intent data;

	LastMileInitResultHandler(TycoonLastMile lastMile, int requestCode,
			Intent data) {
		this.lastMile = lastMile;
		this.requestCode = requestCode;
		this.data = data;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlertDialog.Builder uiDialog = new AlertDialog.Builder(lastMile);
			uiDialog.setTitle("Initialization");
			uiDialog.setMessage("Initialization Failed, Restart Application or Contact us.");
			uiDialog.setNeutralButton("Ok", new LastMileDialogListener(this));
			uiDialog.show();
			break;
		}
		case 2: {
			lastMile.goToStep(requestCode, data);
			break;
		}
		default:
			break;
		}
	}
}
