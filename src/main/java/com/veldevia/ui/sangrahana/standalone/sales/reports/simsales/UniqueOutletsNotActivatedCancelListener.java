/*
 * Dialog button handler that dismisses the unique-outlets-not-activated menu when its Cancel
 * button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class UniqueOutletsNotActivatedCancelListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * Set by the constructor; onClick needs only the dialog it is given.
	 */
	final UniqueOutletsNotActivatedClickListener owner;

	UniqueOutletsNotActivatedCancelListener(UniqueOutletsNotActivatedClickListener parentListener) {

		owner = parentListener;

	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
