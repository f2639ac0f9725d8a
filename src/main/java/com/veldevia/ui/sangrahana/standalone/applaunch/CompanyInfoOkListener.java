package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class CompanyInfoOkListener implements DialogInterface.OnClickListener {
	final CompanyInfoScreen screen;

	CompanyInfoOkListener(final CompanyInfoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Closes the dialog before the screen finishes as cancelled (the default back action).
		dialog.cancel();
		screen.finish();
	}
}
