/*
 * Closes the result dialog that CategoryStockTask shows after an export; cancel also runs any
 * cancel listener on the dialog before dismissing it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelDialogListener2
	implements DialogInterface.OnClickListener {
	
	final CategoryStockTask owner;
	
	CancelDialogListener2(CategoryStockTask task){
		
		super();
		owner = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
