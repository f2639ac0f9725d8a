/*
 * Dialog button handler that starts the Sangrahana activity from the DepositsScreen it holds. The
 * screen itself is not finished here.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class OpenHomeClickListener implements DialogInterface.OnClickListener {
	final DepositsScreen screen;
	
	OpenHomeClickListener(DepositsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A plain explicit Intent is used, with no flags or extras.
		Intent homeIntent = new Intent(screen, Sangrahana.class);
		screen.startActivity(homeIntent);
	}
}
