/*
 * Shows a list dialog of bill actions, titled with the bill details screen's title, and hands each
 * tapped index to BillActionsItemListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class BillActionsClickListener implements View.OnClickListener {
	final SalesBillDetails details;

	BillActionsClickListener(final SalesBillDetails details) {
		this.details = details;
	}

	/**
	 * The byte argument is ignored; this overload only delegates to the one-argument constructor.
	 */
	BillActionsClickListener(final SalesBillDetails details, final byte ignored) {
		this(details);
	}

	@Override
	public final void onClick(final View v) {
		// The order of this array must match the index cases in BillActionsItemListener.onClick,
		// since only the index selects the action.
		final String[] billActionsArray = details.getResources().getStringArray(R.array.billActionsArray);
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(details);
		alertDialog.setTitle(details.getTitle().toString());
		alertDialog.setItems(billActionsArray, new BillActionsItemListener(this));
		alertDialog.show();
	}
}
