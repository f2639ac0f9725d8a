/*
 * Handles the network activation route with the same codes as ActivateFallbackHandler. Code 0
 * shows progress, and 1 shows the failure text from msg.obj and re-enables the button. Code 2
 * finishes the screen with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ActivateHandler extends Handler {
	ProgressDialog progressDialog;
	final ActivateClickListener owner;
	private final View view;
	
	ActivateHandler (ActivateClickListener owner, View view) {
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
            if (progressDialog != null)
	           progressDialog.dismiss();	
            view.setClickable(true);
            ReceiptPrinter.getInstance().showMessageDialog(null, owner.screen, msg.obj.toString());
			break;
			
		case 2:
			// When this boolean string resource is true, success also sends the activation mail.
			// Its messages go to a plain Handler, so that mail's outcome is never acted on and
			// does not hold up finishing the screen.
			if (Boolean.parseBoolean(owner.screen.getString(2131099659))) {
		  		 ActivationMailer.sendActivationMail(owner.screen, 
						    ReceiptPrinter.getInstance().getOwnerTycoon(owner.screen).getDisplayName(), 
						    ReceiptPrinter.getInstance().getSupportTycoon(owner.screen).getZone(), new Handler()); 				
			}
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
