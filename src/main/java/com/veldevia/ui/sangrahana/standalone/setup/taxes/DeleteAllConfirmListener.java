/*
 * Runs when the delete-all confirmation is accepted. It deletes every record of type 29, shows a
 * toast, and reloads the list on the TaxSchemes screen, which it reaches through
 * owner.owner.owner.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteAllConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	DeleteAllConfirmListener(TaxSchemesOptionsDialogListener listener) {
		super();
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		try {
			// passing no record removes all tax schemes
			DataManager.getInstance().getDatabase().deleteRecords(29, null);
		} catch (Exception exception) {
			// A failed delete is only logged; the toast and the reload below still run.
			exception.printStackTrace();
		}
		ReceiptPrinter.getInstance();
		ReceiptPrinter.showShortToast(owner.owner.owner,
				"Deleted Successfully.");
		owner.owner.owner.loadTaxes(false);
	}

	final TaxSchemesOptionsDialogListener owner;
}
