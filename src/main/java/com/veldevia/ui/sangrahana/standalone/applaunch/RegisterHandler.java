/*
 * First stage of the network registration route. Code 0 shows a progress dialog kept on the
 * screen. Code 2 stores the value in msg.obj and starts RegisterTask with RegisterResultHandler.
 * Code 1 re-enables the button, ends the transaction and shows a fixed error alert.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RegisterHandler extends Handler {
	private final View view;
	final RegisterClickListener owner;
	
	RegisterHandler (RegisterClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {	
		case 0:
			// Kept in screen.progressDialog, a field shared with the screen; cases 1 and 2 dismiss
			// it if it is set.
			owner.screen.progressDialog = ProgressDialog.show(owner.screen, null, "Please wait while Registering...");
			break;
		case 2:
			if (owner.screen.progressDialog != null)
				owner.screen.progressDialog.dismiss();
			ReceiptPrinter.getInstance().updateItemName(16669, msg.obj.toString());
			final RegisterTask registerTask = new RegisterTask(owner.screen, new RegisterResultHandler(this, view));
            registerTask.execute();
			break;
			
		case 1:
			view.setClickable(true);
			// The transaction is ended here, but after code 2 it stays open until
			// RegisterResultHandler ends it.
			DataManager.getInstance().getDatabase().endTransaction();
			if (owner.screen.progressDialog != null)
				owner.screen.progressDialog.dismiss();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.screen);
			alertDialog.setTitle(owner.screen.getString(2131099649));
			alertDialog.setMessage("Unbale to register, please check your Internet and Retry.");
			alertDialog.setNeutralButton("Ok", new RegisterErrorDismissListener(this));
			alertDialog.show();
			break;	
			
		default:
			break;
		}
	}
}
