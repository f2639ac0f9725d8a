/*
 * Opens MyInfoEditScreen from the detail screen, putting the detail screen's tycoonId into the
 * intent under the extra key TYCOON_ID, which the edit screen must read by that same key.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

final class OpenEditClickListener implements View.OnClickListener {

	private final MyInfoDetailScreen screen;
	
	OpenEditClickListener(final MyInfoDetailScreen myInfoDetailScreen) {
		this.screen = myInfoDetailScreen;
	}
	
	/**
	 * opens the edit screen
	 */
	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(this.screen, MyInfoEditScreen.class);
		intent.putExtra("TYCOON_ID", this.screen.tycoonId);
		// Started with startActivity, not for a result, so nothing is handed back to the detail
		// screen when editing ends.
		this.screen.startActivity(intent);
	}
}
