/*
 * Yes button of a tax delete confirmation. It deletes the type-29 records whose TAX_ID equals the
 * item's quoted title, then shows a toast and reloads the tax list, passing false so no empty-list
 * tip dialog appears.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SchemeDeleteConfirmListener implements DialogInterface.OnClickListener {

	private final TradeRecord item;
	final SchemeMenuClickListener parent;
	
	SchemeDeleteConfirmListener(SchemeMenuClickListener parent, TradeRecord item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		try {
			DataManager.getInstance().getDatabase()
				.deleteRecords(29,
					"TAX_ID = " + ReceiptPrinter.getInstance().quote(item.getTitle()));
        } catch (Exception ex) {
        	// There is no early return on failure, so the toast and reload below still run.
        	ex.printStackTrace();
        }
		
		ReceiptPrinter.getInstance().showShortToast(parent.parent.schemes, "Deleted Successfully.");
		parent.parent.schemes.loadTaxes(false);
		
	}
	
}
