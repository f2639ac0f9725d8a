package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class PdfTypeAllListener implements
		DialogInterface.OnClickListener {

	final PdfTypeClickListener dialogOwner;
	
	PdfTypeAllListener(PdfTypeClickListener dialogOwner) {
		this.dialogOwner = dialogOwner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions follow the order of allTypes: Order saves type 4, Bill type 2, Receipt type 3.
		// Any other position does nothing.
		switch (which) {
		case 0:
			new SettingsSaveTask(this.dialogOwner.screen, 4, (byte) 0).execute();
			break;
		case 1:
			new SettingsSaveTask(this.dialogOwner.screen, 2, (byte) 0).execute();
			break;
		case 2:
			new SettingsSaveTask(this.dialogOwner.screen, 3, (byte) 0).execute();
			break;
		}
	}
}
