package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

/**
 * A sales home item that opens its screen with a fixed intent; this screen stays below it.
 */
final class OpenScreenClickListener implements View.OnClickListener {
	final SalesOptionsScreen screen;
	private final Intent intent;

	OpenScreenClickListener(SalesOptionsScreen screen, Intent intent) {
		this.screen = screen;
		this.intent = intent;
	}

	@Override
	public final void onClick(View view) {
		screen.startActivity(intent);
	}
}
