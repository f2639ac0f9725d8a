/*
 * Cancels the activation dialog, stores "0" under item 4367 through ReceiptPrinter, then finishes
 * ActivationCodeValidateScreen with RESULT_CANCELED.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ActivationCancelListener implements DialogInterface.OnClickListener {
	final ActivationCodeValidateScreen owner;
	
	ActivationCancelListener(ActivationCodeValidateScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// A failure in that update is only printed, so the screen still finishes as cancelled.
		try {			
			ReceiptPrinter.getInstance()
							.updateItemName(4367, "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		owner.setResult(Activity.RESULT_CANCELED);
	    owner.finish();
	}
}
