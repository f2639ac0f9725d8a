/*
 * Final stage of the network registration route, reached through RegisterTask. Code 2 rolls back
 * and ends the database transaction, shows a success toast and finishes with RESULT_OK. Code 1
 * ends the transaction, re-enables the register button and shows a fixed error alert.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RegisterResultHandler extends Handler {
	private final View view;
	/**
	 * The screen is reached through owner.owner, the RegisterClickListener that created the
	 * RegisterHandler.
	 */
	final RegisterHandler owner;
	
	RegisterResultHandler (RegisterHandler owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {	
		case 2:
			// Rollback runs before endTransaction, the same order as LegacyRegisterHandler's
			// success case.
			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
			ReceiptPrinter.getInstance().showShortToast(owner.owner.screen, "Registration Successfull.");
		    owner.owner.screen.setResult(android.app.Activity.RESULT_OK);
		    owner.owner.screen.finish();
			break;
			
		case 1:
			view.setClickable(true);
			DataManager.getInstance().getDatabase().endTransaction();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.owner.screen);
			alertDialog.setTitle(owner.owner.screen.getString(2131099649));
			alertDialog.setMessage("Unbale to register, please check your Internet and Retry.");
			alertDialog.setNeutralButton("Ok",new RegisterResultDismissListener(this));
			alertDialog.show();
			break;
			
		default:
			break;
		}
	}
}
