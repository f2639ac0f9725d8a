/*
 * TycoonHawker passes this handler to DataManager.exportAll after the splash screen. Message 1
 * shows an initialization-failure dialog whose button finishes the activity, and message 2 resumes
 * the launch flow through goToStep.
 */
package com.veldevia.ui.hawker.free;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class HawkerInitResultHandler extends Handler {
	final TycoonHawker hawker;
	/**
	 * These are kept so goToStep receives the splash request code (1) and its result intent
	 * unchanged.
	 */
	private final int requestCode;
	private final Intent data;

	HawkerInitResultHandler(TycoonHawker hawker, int requestCode, Intent data) {
		this.hawker = hawker;
		this.requestCode = requestCode;
		this.data = data;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlertDialog.Builder uiDialog = new AlertDialog.Builder(hawker);
			uiDialog.setTitle("Initialization");
			uiDialog.setMessage("Initialization Failed, Restart Application or Contact us.");
			uiDialog.setNeutralButton("Ok", new HawkerDialogListener(this));
			uiDialog.show();
			break;
		}
		case 2: {
			hawker.goToStep(requestCode, data);
			break;
		}
		default:
			break;
		}
	}
}
