/*
 * Acts on the choice made in the add-options list. Position 0 opens the registration add screen
 * and position 1 opens the image viewer with an ID extra. Position 2 asks for a Yes/No
 * confirmation before deleting all registrations, and any other position does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class RegistrationAddOptionsListener implements DialogInterface.OnClickListener {

	final RegistrationAddClickListener parent;
	
	RegistrationAddOptionsListener(RegistrationAddClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			Intent i = new Intent(parent.registrations, TaxRegistrationAddScreen.class);
    		parent.registrations.startActivity(i);
			
			break;
			
		case 1:
			parent.registrations.startActivity(new Intent(parent.registrations, TycoonImageViewer.class).
					putExtra("ID", 2131034150));
			break;
			
		case 2:
			AlertDialog.Builder builder = new AlertDialog.Builder(parent.registrations);
		    builder.setTitle(parent.registrations.getTitle());
		    // Yes goes to RegistrationDeleteAllConfirmListener, which does the delete. No only
		    // cancels the dialog.
		    builder.setMessage("Do you want to delete all ? ");
		    
		    builder.setPositiveButton("Yes",
		    	new RegistrationDeleteAllConfirmListener(this)).
		    	setNegativeButton("No",
		        new RegistrationDeleteAllCancelListener(this));
		    builder.show();
			
			break;
			
		}
		
	}
	
}
