/*
 * Drives the progress dialog and final result of the mail-based activation route by message code.
 * Code 0 shows a progress dialog, and 1 reports the failure text in msg.obj and re-enables the
 * view. Code 2 closes the screen with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ActivateFallbackHandler extends Handler {
	ProgressDialog progressDialog;
	final ActivateClickListener owner;
	private final View view;
	
	ActivateFallbackHandler (ActivateClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			progressDialog = ProgressDialog.show(owner.screen, null, "Please wait while activating...");
			break;
			
		case 1:
            // The null check covers a result message that arrives without an earlier code 0.
            if (progressDialog != null)
	           progressDialog.dismiss();	
            view.setClickable(true);
            ReceiptPrinter.getInstance().showMessageDialog(null, owner.screen, msg.obj.toString());
			break;
			
		case 2:
            if (progressDialog != null)
		       progressDialog.dismiss();
   		    owner.screen.setResult(android.app.Activity.RESULT_OK);
	        owner.screen.finish();
			break;
			
		default:
			break;
		}
	}
}
