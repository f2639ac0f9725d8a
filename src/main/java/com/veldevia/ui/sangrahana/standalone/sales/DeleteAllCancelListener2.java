/*
 * Negative "No" listener for the delete-all prompt from ReportsItemListener; it cancels the dialog
 * and starts nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DeleteAllCancelListener2 implements DialogInterface.OnClickListener {

	DeleteAllCancelListener2(

			final ReportsItemListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

	final ReportsItemListener handler;
}
