/*
 * Asks for confirmation before leaving the printer screen. Yes finishes the manager activity
 * through ExitConfirmYesListener, and No only cancels the dialog.
 */
package com.veldevia.util.printer.tycoon;

import android.app.AlertDialog;
import android.view.View;

final class ExitConfirmListener implements View.OnClickListener{
	
	final TycoonPrinterManager manager;
	
	ExitConfirmListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}
	
	@Override
	public final void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(manager);
		alert.setTitle( manager.getTitle());
		alert.setMessage("Done with changes (Not saved changes will be discarded. ) ?");
		// Both button listeners receive this listener so they can reach its manager.
		alert.setPositiveButton("Yes", new ExitConfirmYesListener(this)).setNegativeButton(
	           "No", new ExitConfirmNoListener(this));
		alert.show();
	}
}
