/*
 * Opens TaxRegistrations from the setup screen's taxes button, using SetupMainScreen as the
 * launching context and passing no extras.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.taxes.TaxRegistrations;

final class TaxesButtonListener implements View.OnClickListener {

	final SetupMainScreen screen;

	TaxesButtonListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(screen, TaxRegistrations.class);
		screen.startActivity(intent);
	}

}
