/*
 * Starts the Sangrahana activity from the receipt screen when its dialog button is pressed; the
 * receipt screen itself is not finished.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.Sangrahana;

final class OpenSangrahanaListener implements
		DialogInterface.OnClickListener {
	final AddReceiptScreen screen;

	OpenSangrahanaListener(AddReceiptScreen owner) {
		this.screen = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		screen.startActivity(new Intent(screen, Sangrahana.class));
	}
}
