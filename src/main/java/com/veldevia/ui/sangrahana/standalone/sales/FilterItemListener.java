/*
 * Handles a pick in the Filter chooser.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class FilterItemListener implements DialogInterface.OnClickListener {
	final FilterClickListener listener;

	FilterItemListener(FilterClickListener listener) {
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only index 2 does anything: it starts SalesDateSelection, whose result returns to the
		// sales screen under request code 4. Any other index just closes the list.
		switch (which) {
		case 2:
			Intent intent = new Intent(listener.transactions,
					SalesDateSelection.class);
			listener.transactions.startActivityForResult(intent, 4);
			break;
		}
	}
}
