/*
 * Shows a list dialog of startup options over CompanyInfoScreen, titled with the app name. Tapping
 * a row is handled by OptionsItemListener by its index, and the Cancel button by
 * DismissDialogListener; both receive this listener and reach the screen through its owner field.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class ShowOptionsClickListener implements View.OnClickListener {
	final CompanyInfoScreen owner;
	
	ShowOptionsClickListener(CompanyInfoScreen owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this only delegates to the one-argument constructor.
	 */
	ShowOptionsClickListener(CompanyInfoScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner);

		String[] options = owner.getResources().getStringArray(R.array.options_startup);
        dialogBuilder.setTitle(owner.getString(R.string.app_name));
        dialogBuilder.setItems(options, new OptionsItemListener(this));
        
        dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(this));

        dialogBuilder.show();
        
	}
}
