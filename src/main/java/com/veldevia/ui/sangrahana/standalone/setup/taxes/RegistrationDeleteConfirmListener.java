/*
 * Yes button of the single-registration delete confirmation. It deletes the type-28 record whose
 * ID equals the item's quoted reference, then shows a toast and reloads the registrations list
 * through the menu listener's owner.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RegistrationDeleteConfirmListener implements DialogInterface.OnClickListener {

	private final TradeRecord item;
	final RegistrationMenuClickListener parent;
	
	RegistrationDeleteConfirmListener(RegistrationMenuClickListener parent, TradeRecord item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		try {
			DataManager.getInstance().getDatabase()
				.deleteRecords(28,
					"ID = " + ReceiptPrinter.getInstance().quote(item.getReference()));
        } catch (Exception ex) {
        	// There is no early return here, so the toast and reload below still run after a
        	// failed delete.
        	ex.printStackTrace();
        }
		
		ReceiptPrinter.getInstance().showShortToast(parent.owner.registrations, "Deleted Successfully.");
		parent.owner.registrations.loadRegistrations(false);
		
	}
	
}
