/*
 * Receives the outcome of the legacy RegisterTask route. Code 2 rolls back and ends the open
 * database transaction, then finishes with RESULT_OK. Code 1 ends the transaction, re-enables the
 * register button and shows msg.obj in an alert.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class LegacyRegisterHandler extends Handler {
	private final View view;
	final RegisterClickListener owner;
	
	LegacyRegisterHandler (RegisterClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {	
		case 2:
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
		    owner.screen.setResult(android.app.Activity.RESULT_OK);
		    owner.screen.finish();
			break;
			
		case 1:
			// Re-enabled because RegisterClickListener disabled it before starting registration;
			// without this the user could not retry.
			view.setClickable(true);
			DataManager.getInstance().getDatabase().endTransaction();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.screen);
			alertDialog.setTitle(owner.screen.getString(2131099649));
			alertDialog.setMessage(msg.obj.toString());
			alertDialog.setNeutralButton("Ok", new LegacyRegisterDismissListener(this));
			alertDialog.show();
			break;
			
		default:
			break;
		}
	}
}
