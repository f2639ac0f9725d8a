/*
 * Handles the single Delete entry of the tax long-press menu. It looks up type-30 records whose
 * TAX_ID equals the tax's title and offers the Yes/No confirmation only when none exist; otherwise
 * a toast refuses the delete. Yes goes to SchemeDeleteConfirmListener, which matches the same
 * TAX_ID.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SchemeMenuClickListener implements DialogInterface.OnClickListener {

	private final TradeRecord item;
	final SchemeLongClickListener parent;
	
	SchemeMenuClickListener(SchemeLongClickListener parent, TradeRecord item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			// Stays null if the query throws, and the check below then treats the tax as having no
			// linked commodities.
			ArrayList commodities = null;
	        String[] colsToReturn = {"COMMODITY_ID"};
	        try {
	        	commodities = DataManager.getInstance().getDatabase().
	        		queryRecords(parent.schemes, 30, colsToReturn,
	        				"TAX_ID = " + ReceiptPrinter.getInstance().quote(item.getTitle()), null, null);
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        }

	        // Example: one linked commodity gives size 1, so only the toast shows and no dialog
	        // opens.
	        if (commodities == null || commodities.size() <= 0) {
	        	AlertDialog.Builder builder = new AlertDialog.Builder(parent.schemes);
		        builder.setTitle(item.getLabel());
		        builder.setMessage("Do you want to delete ?");
		        
		        builder.setPositiveButton("Yes",
		        		new SchemeDeleteConfirmListener(this, item)).
		        	setNegativeButton("No",
		        	new DialogCancelListener(this));
		        builder.show();
	        } else {
	        	ReceiptPrinter.getInstance().showShortToast(parent.schemes, "Cannot delete Tax untill some commodities assigned to it.");
	        }
			
			break;
			
		}
		
	}
	
}
