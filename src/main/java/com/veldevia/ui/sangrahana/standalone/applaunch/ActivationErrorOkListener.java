package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

/**
 * "Ok" on the failed-lookup dialog: the app has to be relaunched, so the screen exits with
 * RESULT_FIRST_USER, the code on which the launcher finishes.
 */
final class ActivationErrorOkListener implements DialogInterface.OnClickListener {
	final ActivationCodeValidateScreen screen;

	ActivationErrorOkListener(ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		screen.setResult(android.app.Activity.RESULT_FIRST_USER);
		screen.finish();
	}
}
