/*
 * Background step shared by both registration routes. screen.pendingValue, screen.userTycoon and
 * screen.orgTycoon must be set before execute, as RegisterClickListener does.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Runs screen.sendRegistration off the UI thread with the pending registration id. The outcome goes to the
 * handler given here.
 */
final class RegisterTask extends AsyncTask<Void, Void, Void> 	{
	private ProgressDialog progressDialog;
	final UserInfoScreen screen;
	private Handler handler;
	
	/**
	 * The outcome is reported by screen.sendRegistration through the handler, not through this
	 * task's result, which is always null.
	 */
	@Override protected final Void doInBackground(Void... arg0) {
		screen.orgTycoon.getDisplayName();
		screen.sendRegistration(screen, screen.pendingValue, 
				        screen.userTycoon.getDisplayName(), 
				        screen.orgTycoon.getZone(), handler);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	RegisterTask(UserInfoScreen screen, Handler handler) {
		this.screen = screen;
		this.handler = handler;
	}
	
	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, null, "Please wait while Preparing...");
	}
}
