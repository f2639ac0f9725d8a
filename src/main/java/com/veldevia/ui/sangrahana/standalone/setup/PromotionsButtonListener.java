package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.promotions.PromotionSchemeTabGenerator;

/**
 * Opens the promotion scheme screen. The setup screen is held only to start that activity.
 */
final class PromotionsButtonListener implements View.OnClickListener {	

	
	final SetupMainScreen screen;

	PromotionsButtonListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(screen, PromotionSchemeTabGenerator.class);
		screen.startActivity(intent);
	}
}
