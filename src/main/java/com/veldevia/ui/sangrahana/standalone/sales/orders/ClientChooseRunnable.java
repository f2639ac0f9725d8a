/*
 * Delayed task, posted by ClientChooseClickListener, that opens the client chooser screen from the
 * order screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;

final class ClientChooseRunnable implements Runnable {

	final ClientChooseClickListener parent;

	ClientChooseRunnable(ClientChooseClickListener parentListener) {
		parent = parentListener;
	}

	@Override
	public final void run() {
		// Request code 1 tags the chosen client when the result returns to the order screen.
		parent.screen
				.startActivityForResult(
						new Intent(parent.screen,
								com.veldevia.ui.sangrahana.standalone.sales.bills.ClientChooseScreen.class),
						1);

	}

}
