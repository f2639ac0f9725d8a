/*
 * Click handler that finishes the ClientChooseScreen it holds, closing that screen on any click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ClientChooseScreen screen;

	CloseClickListener(ClientChooseScreen owner) {
		screen = owner;		
	}

	@Override
	public final void onClick(View v) {
		screen.finish();
	}
}
