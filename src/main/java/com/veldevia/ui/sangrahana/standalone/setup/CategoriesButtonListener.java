/*
 * Opens the Catagories activity when the commodities button of the setup screen is clicked, with
 * SetupMainScreen as the launching context.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.categories.Catagories;

final class CategoriesButtonListener implements View.OnClickListener {

	final SetupMainScreen screen;

	CategoriesButtonListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(screen, Catagories.class);
		screen.startActivity(intent);
	}
}
