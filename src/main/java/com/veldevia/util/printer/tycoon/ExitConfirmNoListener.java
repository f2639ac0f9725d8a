/*
 * Dialog No button: cancels the confirmation dialog and leaves the printer screen open.
 */
package com.veldevia.util.printer.tycoon;

import android.content.DialogInterface;

final class ExitConfirmNoListener implements DialogInterface.OnClickListener {
	
	final ExitConfirmListener exitConfirm;
	
	ExitConfirmNoListener(ExitConfirmListener exit) {
		exitConfirm = exit;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {
	   dialog.cancel();
	 }
}
