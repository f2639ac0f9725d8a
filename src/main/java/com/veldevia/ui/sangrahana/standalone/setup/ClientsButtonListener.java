/*
 * Sends a click on the setup screen's clients button to one of two screens, depending on a stored
 * flag read through ReceiptPrinter.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.clients.TycoonClientsScreen;
import com.veldevia.ui.sangrahana.standalone.setup.routes.Routes;

final class ClientsButtonListener implements View.OnClickListener {

	final SetupMainScreen screen;

	ClientsButtonListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		// for the routes flag...
		if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12599))){
			Intent intent = new Intent(screen, Routes.class);
			screen.startActivity(intent);
		// if no routes flag...
		}else{
			Intent intent = new Intent(screen, TycoonClientsScreen.class);
			screen.startActivity(intent);
		}
		
	}
}
