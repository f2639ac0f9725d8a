/*
 * Click handler that finishes the client setup option screen; the constructor taking a byte
 * ignores that argument and forwards to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener {

	final ClientSetupOptionScreen screen;

	private FinishClickListener(ClientSetupOptionScreen clientoptionscreen) {
		screen = clientoptionscreen;
	}

	FinishClickListener(ClientSetupOptionScreen clientoptionscreen, byte byte0) {
		this(clientoptionscreen);
	}

	public final void onClick(View view) {

		screen.finish();

	}

}
