/*
 * Empties the deposit list's search field; if the field carries SearchTextWatcher, the empty text
 * makes it rebind the full transactions list.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {

	final DepositListScreen screen;

	ClearSearchClickListener(DepositListScreen depositslistscreen) {
		screen = depositslistscreen;
	}

	@Override
	public final void onClick(View v) {
		screen.searchField.setText("");

	}

}
