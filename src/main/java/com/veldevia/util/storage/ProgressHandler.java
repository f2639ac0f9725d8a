package com.veldevia.util.storage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Loading indicator for list screens: message 0 shows a progress dialog with msg.obj as its text,
 * message 2 dismisses it. Other messages are ignored.
 */
public final class ProgressHandler extends Handler {
	private final Activity activity;
	private ProgressDialog progressDialog;

	public ProgressHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			progressDialog = ProgressDialog.show(activity, "", (CharSequence) msg.obj, true);
			break;
		case 2:
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
