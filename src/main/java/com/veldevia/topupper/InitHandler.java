/*
 * Receives the outcome of the data export that follows the splash screen. It is built in
 * onActivityResult, so its no-argument Handler constructor binds it to the main thread's looper.
 * Message 1 shows a failure dialog whose button closes the activity. Message 2 resumes the launch
 * flow with the saved request code and result.
 */
package com.veldevia.topupper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class InitHandler extends Handler {
	
	final TycoonTopUpper activity;
	
	private final int requestCode;
	private final Intent resultData;
	
	InitHandler(TycoonTopUpper activity, int requestCode, Intent resultData) {
		super();
		this.activity = activity;
		this.requestCode = requestCode;
		this.resultData = resultData;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Message codes other than 1 and 2 are ignored.
		switch (msg.what) {
		case 1:
			AlertDialog.Builder build = new AlertDialog.Builder(activity);
			build.setTitle("Initialization");
			build.setMessage("Initialization Failed, Restart Application or Contact us.");
			build.setNeutralButton("Ok", new FinishOnClickListener(this));
			build.show();
			break;
		case 2:
			// Hands the saved splash result on unchanged, so onStepCompleted(1, data) sees the
			// same Intent the splash screen returned.
			activity.onStepCompleted(requestCode, resultData);
			break;
		}
	}
	
}
