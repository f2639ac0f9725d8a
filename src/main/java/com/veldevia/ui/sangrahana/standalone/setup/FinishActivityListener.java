/*
 * Closes the setup screen on click; SetupMainScreen gives it to the icon title view it adds when
 * the no-title flag is 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener {
	
	final SetupMainScreen screen;

	private FinishActivityListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	/**
	 * Package callers can construct it only through this overload; the byte argument is ignored.
	 */
	FinishActivityListener(SetupMainScreen screen, byte unused) {
		this(screen);
	}

    //
    // event handler for the back button
    //
	@Override
	public final void onClick(View v) {
		screen.finish();
	}
	
}
