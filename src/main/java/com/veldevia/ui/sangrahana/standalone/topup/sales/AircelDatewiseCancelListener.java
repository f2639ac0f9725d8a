/*
 * Closes the merchant-options dialog when its Cancel button is pressed;
 * AircelDatewiseOptionsClickListener creates it and passes itself as owner.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelDatewiseCancelListener implements DialogInterface.OnClickListener {
 
 	final AircelDatewiseOptionsClickListener owner;
 	
 	AircelDatewiseCancelListener(final AircelDatewiseOptionsClickListener owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
