/*
 * Dialog button handler that finishes the DepositsScreen it holds, which closes that activity.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class FinishScreenClickListener implements DialogInterface.OnClickListener {
	final DepositsScreen screen;
	
	FinishScreenClickListener(DepositsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		screen.finish();
	}
}
