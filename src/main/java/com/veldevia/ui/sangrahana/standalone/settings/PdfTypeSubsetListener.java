/*
 * Handles a pick from the two-item PDF type dialog: position 0, Bill, saves type 2 and position 1,
 * Receipt, saves type 3 through SettingsSaveTask; other positions do nothing.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class PdfTypeSubsetListener implements
		DialogInterface.OnClickListener {

	final PdfTypeClickListener dialogOwner;
	
	PdfTypeSubsetListener(PdfTypeClickListener dialogOwner) {
		this.dialogOwner = dialogOwner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			new SettingsSaveTask(this.dialogOwner.screen, 2, (byte) 0).execute();
			break;
		case 1:
			new SettingsSaveTask(this.dialogOwner.screen, 3, (byte) 0).execute();
			break;
		}
	}
}
