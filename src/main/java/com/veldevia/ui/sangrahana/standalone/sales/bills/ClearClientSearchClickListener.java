/*
 * Empties the searchEdit field of the ClientChooseScreen it holds whenever the attached view is
 * clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ClearClientSearchClickListener implements View.OnClickListener {
	final ClientChooseScreen screen;

	ClearClientSearchClickListener(ClientChooseScreen owner) {
		screen = owner;
	}

	@Override
	public final void onClick(View v) {
		screen.searchEdit.setText("");
	}
}
