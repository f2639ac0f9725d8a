/*
 * Run by ClientChooseListener after its delay, this opens ClientChooseScreen from the header
 * screen with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;

final class ClientChooseRunnable implements Runnable {
	final ClientChooseListener owner;

	ClientChooseRunnable(ClientChooseListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.screen.startActivityForResult(new Intent(owner.screen,
				ClientChooseScreen.class),
				1);
	}
}
