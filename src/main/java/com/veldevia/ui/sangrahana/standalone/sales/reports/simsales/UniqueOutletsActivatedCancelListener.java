/*
 * Dialog button handler that dismisses the unique-outlets-activated menu when its Cancel button is
 * pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

final class UniqueOutletsActivatedCancelListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * Set by the constructor; onClick needs only the dialog it is given.
	 */
	final UniqueOutletsActivatedClickListener owner;

	UniqueOutletsActivatedCancelListener(UniqueOutletsActivatedClickListener parentListener) {

		owner = parentListener;

	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}

}
