/*
 * Yes button of the delete-all confirmation. It asks the database to delete records of type 28,
 * passing no condition. It then shows a toast and reloads the registrations screen, which it
 * reaches through the options listener and its click listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RegistrationDeleteAllConfirmListener implements DialogInterface.OnClickListener {

	final RegistrationAddOptionsListener parent;
	
	RegistrationDeleteAllConfirmListener(RegistrationAddOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		try {
			DataManager.getInstance().getDatabase()
				.deleteRecords(28, null);
        } catch (Exception ex) {
        	ex.printStackTrace();
        	// On failure the stack trace is printed and the method returns early, so neither the
        	// success toast nor the reload runs.
        	return;
        }
		
		ReceiptPrinter.getInstance().showShortToast(parent.parent.registrations, "Deleted Successfully.");
		parent.parent.registrations.loadRegistrations(false);
		
	}
	
}
