/*
 * Handles the No button of LoadDemoDataListener's warning dialog by cancelling that dialog, so
 * nothing further happens.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class DemoDataCancelListener implements DialogInterface.OnClickListener {
	final LoadDemoDataListener outer;

	DemoDataCancelListener(LoadDemoDataListener listener) {
		this.outer = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
