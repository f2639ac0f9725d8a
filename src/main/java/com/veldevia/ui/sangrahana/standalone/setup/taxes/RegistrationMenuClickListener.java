/*
 * Handles the long-press menu for one registration. Position 0 opens its details screen; position
 * 1 starts a guarded delete. The delete first looks up type-29 records whose TAX_REG_DB_ID matches
 * this registration's reference, and it offers the Yes/No confirmation only when none come back.
 * Yes goes to RegistrationDeleteConfirmListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class RegistrationMenuClickListener implements DialogInterface.OnClickListener {

	private final TradeRecord item;
	final TaxRegistrationLongClickListener owner;
	
	RegistrationMenuClickListener(TaxRegistrationLongClickListener owner, TradeRecord item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			Intent i = new Intent(owner.registrations, TaxRegistrationDetails.class);
			i.putExtra("ID", item.getReference());
			owner.registrations.startActivity(i);
			
			break;
			
		case 1:
			// Stays null if the query throws, and the check below treats that the same as having
			// no linked taxes.
			ArrayList taxes = null;
	        String[] colsToReturn = {"TAX_ID"};
	        try {
	        	taxes = DataManager.getInstance().getDatabase().
	        		queryRecords(owner.registrations, 29, colsToReturn,
	        				"TAX_REG_DB_ID = " + ReceiptPrinter.getInstance().quote(item.getReference()), null, null);
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        }

	        // Example: a registration with two linked taxes returns a list of size 2, so only the
	        // refusal toast shows and no dialog opens.
	        if (taxes == null || taxes.size() <= 0) {
	        	AlertDialog.Builder builder = new AlertDialog.Builder(owner.registrations);
		        builder.setTitle(item.getLabel());
		        builder.setMessage("Do you want to delete ?");
		        
		        builder.setPositiveButton("Yes",
		        		new RegistrationDeleteConfirmListener(this, item)).
		        	setNegativeButton("No",
		        	new RegistrationDeleteCancelListener(this));
		        builder.show();
	        } else {
	        	ReceiptPrinter.getInstance().showShortToast(owner.registrations, "Cannot delete Tax untill some Taxes assigned to it.");
	        }
			
			break;
			
		}
		
	}
	
}
