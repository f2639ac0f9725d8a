/*
 * Handler for the OK button of the export result dialog; its empty onClick leaves closing the
 * dialog to the button's default behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {

	final 
	ExportTask owner;
	NoOpClickListener(ExportTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

	

}
