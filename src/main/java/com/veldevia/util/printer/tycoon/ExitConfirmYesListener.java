/*
 * Dialog Yes button: finishes the activity held by the ExitConfirmListener that built the dialog.
 */
package com.veldevia.util.printer.tycoon;

import android.content.DialogInterface;

final class ExitConfirmYesListener implements DialogInterface.OnClickListener {
	
	final ExitConfirmListener exitConfirm;
	
	ExitConfirmYesListener(ExitConfirmListener exit) {
		exitConfirm = exit;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	   exitConfirm.manager.finish();
	}
}
