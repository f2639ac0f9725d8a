/*
 * Acts on the option picked from the TaxSchemes options list, by position. Position 0 opens
 * AddTaxScheme with the screen's registrationId as TAX_REG_DB_ID. Position 1 opens
 * TycoonImageViewer with a resource id under ID. Position 2 asks before deleting all schemes. Any
 * other position does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class TaxSchemesOptionsDialogListener implements
		android.content.DialogInterface.OnClickListener {

	TaxSchemesOptionsDialogListener(TaxSchemesOptionsClickListener listener) {
		super();
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The positions must stay in the same order as the string array that
		// TaxSchemesOptionsClickListener shows.
		switch (which) {
		case 0:
			Intent intent = new Intent(owner.owner, AddTaxScheme.class);
			intent.putExtra("TAX_REG_DB_ID", owner.owner.registrationId);
			owner.owner.startActivity(intent);
			break;
		case 1:
			Intent intent1 = new Intent(owner.owner, TycoonImageViewer.class);
			intent1.putExtra("ID", 0x7f050027);
			owner.owner.startActivity(intent1);
			break;
		case 2:
			// Yes goes to DeleteAllConfirmListener and No to DeleteAllCancelListener. Both receive
			// this listener, so the delete can reach TaxSchemes through owner.owner.
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					owner.owner);
			builder.setTitle(owner.owner.getTitle());
			builder.setMessage("Do you want to delete all ? ");
			builder.setPositiveButton("Yes",
					new DeleteAllConfirmListener(this)).setNegativeButton("No",
					new DeleteAllCancelListener( this));
			builder.show();
			break;
		}
	}

	final TaxSchemesOptionsClickListener owner;

}
