/*
 * Closes the options dialog from ClientWiseTaxOptionsClickListener when Cancel is pressed; the
 * stored owner is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ClientWiseTaxOptionsDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ClientWiseTaxOptionsClickListener owner;

	ClientWiseTaxOptionsDismissListener(
			ClientWiseTaxOptionsClickListener aClientWiseTaxOptionsClickListener) {
		super();
		owner = aClientWiseTaxOptionsClickListener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
