/*
 * When the status dialog's positive button is pressed, rewrites the status summary text from the
 * statuses now stored in filterData.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class StatusDialogOkListener implements DialogInterface.OnClickListener {
	final ExpensesOrderAndFilterScreen screen;

	public StatusDialogOkListener(ExpensesOrderAndFilterScreen dateandfilterscreen) {
		screen = dateandfilterscreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		default:
			break;

		// -1 is DialogInterface.BUTTON_POSITIVE. The negative and neutral buttons fall to default
		// and leave the text as it was.
		case -1:
			screen.statusText.setText("Chosen Status :");
			Enumeration enumeration = screen.filterData.getSelectedStatuses()
					.keys();
			// The prefix here has no trailing space, so a single status A reads "Chosen Status
			// :A", with commas between any further values.
			for (int i = 0; enumeration.hasMoreElements(); i++) {
				if (i > 0) {
					screen.statusText
							.setText((new StringBuilder(String
									.valueOf(screen.statusText.getText()
											.toString()))).append(",").toString());
				}
				screen.statusText
				.setText((new StringBuilder(String.valueOf(screen.statusText.getText().toString()))).append((String) screen.filterData.getSelectedStatuses().get(
						enumeration.nextElement()))
						.toString());
			}
			break;
		}
	}
}
